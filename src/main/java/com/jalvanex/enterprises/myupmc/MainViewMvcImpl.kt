package com.jalvanex.enterprises.myupmc

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper

/**
 * Inflates main_activity: the main graph's nav host and the bottom navigation
 * (main_bottom_navigation, menu bottom_navigation_menu). Home and More stay selected when tapped;
 * the other tabs open screens of their own, so the selection stays where it was.
 */
class MainViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val contextCompatWrapper: ContextCompatWrapper
) : BaseObservableViewMvc<MainViewMvc.Listener>(), MainViewMvc {

    private val bottomNavigation: BottomNavigationView

    init {
        setRootView(inflater.inflate(R.layout.main_activity, parent, false))
        bottomNavigation = findViewById(R.id.main_bottom_navigation)
        bottomNavigation.setOnItemSelectedListener { item ->
            for (listener in listeners) {
                when (item.itemId) {
                    R.id.navigation_home -> listener.onHomeTap()
                    R.id.navigation_appointments -> listener.onAppointmentsTap()
                    R.id.navigation_messages -> listener.onMessagesTap()
                    R.id.navigation_medical_records -> listener.onMedicalRecordsTap()
                    R.id.navigation_more -> listener.onMoreTap()
                }
            }
            // The return value decides the highlight. True checks the tapped item; false leaves
            // the previous tab checked, so Appointments, Messages and Medical Records never stay
            // selected.
            item.itemId == R.id.navigation_home || item.itemId == R.id.navigation_more
        }
    }

    override fun setBottomNavigationSelectedTabWithoutNavigating(itemId: Int) {
        // An id that is not in the menu is ignored rather than throwing.
        bottomNavigation.menu.findItem(itemId)?.isChecked = true
    }
}
