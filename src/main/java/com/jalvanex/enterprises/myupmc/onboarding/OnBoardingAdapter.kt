/*
 * Supplies the onboarding pager with a new page fragment per model, with the count taken from the
 * given list. With the resume-only-current behaviour, only the page on screen reaches the resumed
 * state.
 */
package com.jalvanex.enterprises.myupmc.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jalvanex.enterprises.myupmc.onboarding.page.OnBoardingPageFragment

/**
 * The onboarding pager's pages, one [OnBoardingPageFragment] per [OnBoardingModel].
 */
class OnBoardingAdapter(
    fragmentManager: FragmentManager,
    private val pages: List<OnBoardingModel>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = OnBoardingPageFragment.newInstance(pages[position])
}
