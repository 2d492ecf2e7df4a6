package ixvelio.app.valvotec.screen.home

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen lists the use cases of its data; a use case and "add photo" go to the picker. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val PICKER = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity"

    @Test
    fun useCasesFromTheDataStartTheirFlows() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.serviceList

        // res/raw/home_service.json: two sections of two use cases each.
        assertEquals(6, list.adapter!!.itemCount)

        list.layoutManager!!.findViewByPosition(1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("remove_background", activity.selectedItem!!.id)
        assertEquals(PICKER, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        // A pro use case asks for premium first, from its own source.
        list.layoutManager!!.findViewByPosition(5)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val premium = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("ixvelio.app.valvotec.screen.premium.PremiumPlanActivity", premium.component!!.className)
        assertEquals("home_service_use_case_pro_icon", premium.getStringExtra("source"))

        activity.binding.btnAddPhoto.performClick()
        assertNull(activity.selectedItem)
        assertEquals(PICKER, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }
}
