package com.jalvanex.enterprises.myupmc.insurance.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvanex.enterprises.myupmc.insurance.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ID cards destination of the health plan menu. Only its arguments are known here, so it
 * shows the plan's title and member id.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CardsFragment : Hilt_CardsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cards_fragment, container, false)
        // requireArguments throws if the fragment has no arguments. A missing title shows empty
        // text.
        view.findViewById<TextView>(R.id.cards_title).text = requireArguments().getString("title")
        // The memberId is inserted into the cards_member_id format string. If it is missing, it is
        // formatted as the text "null".
        view.findViewById<TextView>(R.id.cards_member_id).text =
            getString(R.string.cards_member_id, requireArguments().getString("memberId"))
        return view
    }
}
