/*
 * Tests the address book against the test server: adding an address whose area is taken from the
 * area wheels, editing it, the checks the form runs before saving, and the short form that saves a
 * stored area id. setUp signs in and opens the address list with type 1 before every test, and the
 * list's RecyclerView is kept in a field for the checks. After each save the tests ask the
 * server's user/receiver endpoint for the user's addresses, then pause and resume the list so it
 * shows the change. The texts helper joins the visible strings with bars, which is why the
 * expected strings end in "|".
 */
package com.garnevia.kailitour.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.FindChina;
import com.garnevia.kailitour.address.AddressEditActivity;
import com.garnevia.kailitour.address.AddressListActivity;
import com.garnevia.kailitour.utils.SharedPreferencesUtils;
import com.garnevia.kailitour.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.shop.ShopTests.PHONE;
import static com.garnevia.kailitour.shop.ShopTests.call;
import static com.garnevia.kailitour.shop.ShopTests.next;
import static com.garnevia.kailitour.shop.ShopTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** In server mode: the address book's list, new address on the area wheels, editing, the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Controller of the address list opened in setUp; pausing and resuming it through this
     * controller is how the tests bring it to show saved changes.
     */
    private ActivityController<AddressListActivity> book;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server and signs in, so the server begins with no saved
        // addresses, which the form check test relies on when it expects an empty receiver list.
        ShopTests.signIn(TestServer.start(), RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("type", 1);
        book = Robolectric.buildActivity(AddressListActivity.class, intent).setup();
        list = (RecyclerView) book.get().findViewById(R.id.rv_address);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** A new address takes its area from the wheels; editing it keeps that area. */
    @Test
    public void addsAndEditsAnAddress() throws Exception {
        FindChina form = newAddress();
        fill(form, "王芳", "13885551234", "557100", "西江镇羊排村12号");
        form.findViewById(R.id.rl_addr_save).performClick();
        // The save is confirmed on the server first; only then is the list paused and resumed, so
        // that it reloads after the new address exists.
        waitFor(() -> call("user/receiver", "username", PHONE).contains("王芳"));
        book.pause().resume();
        // The list row shows the province and county picked on the wheels, followed by the street
        // detail, the postcode, the name and the phone.
        waitFor(() -> texts(list).contains("贵州省雷山县西江镇羊排村12号|557100|王芳|13885551234|"));

        // Clicking the first row opens the same form in edit mode; its city wheel is awaited
        // before editing, so a save does not happen before the area data has loaded.
        list.getChildAt(0).performClick();
        FindChina edit = next(book.get(), FindChina.class);
        waitFor(() -> texts(edit.findViewById(R.id.id_city)).contains("凯里市|"));
        ((EditText) edit.findViewById(R.id.et_addr_name)).setText("王芳芳");
        edit.findViewById(R.id.rl_addr_save).performClick();
        waitFor(() -> call("user/receiver", "username", PHONE).contains("王芳芳"));
        book.pause().resume();
        // After the name is changed the row still shows the same area and street, so editing keeps
        // the area chosen earlier.
        waitFor(() -> texts(list).contains("贵州省雷山县西江镇羊排村12号|557100|王芳芳|"));
    }

    /** The form names the first missing field, then checks the phone and the postcode. */
    @Test
    public void checksTheAddressForm() throws Exception {
        FindChina form = newAddress();
        // With nothing filled in, the first missing field named is the name.
        form.findViewById(R.id.rl_addr_save).performClick();
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());

        // A landline number fails the phone check even with every other field filled in.
        fill(form, "王芳", "0855-8221234", "557100", "西江镇羊排村12号");
        form.findViewById(R.id.rl_addr_save).performClick();
        assertEquals(form.getString(R.string.NotPhone), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_addr_tel)).setText("13885551234");
        ((EditText) form.findViewById(R.id.et_addr_code)).setText("5571");
        form.findViewById(R.id.rl_addr_save).performClick();
        assertEquals(form.getString(R.string.NotPostalcode), ShadowToast.getTextOfLatestToast());
        assertTrue(call("user/receiver", "username", PHONE).contains("\"receiver\":[]"));
    }

    /** The short address form saves the area chosen and stored, then its back arrow closes it. */
    @Test
    public void theShortFormSavesTheStoredArea() throws Exception {
        // The stored area id is what the saved address carries: the assertion looks for areaId
        // 522634 on the server, not for the text typed into the city field.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "consigneeAreaId", "522634");   // 雷山县
        AddressEditActivity form = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_addr_name)).setText("王芳");
        ((EditText) form.findViewById(R.id.et_addr_phone)).setText("13885551234");
        ((EditText) form.findViewById(R.id.et_addr_zipcode)).setText("557100");
        ((EditText) form.findViewById(R.id.et_addr_city)).setText("贵州省雷山县");
        ((EditText) form.findViewById(R.id.et_addr_detail)).setText("西江镇羊排村12号");
        form.findViewById(R.id.tv_complete).performClick();
        waitFor(() -> call("user/receiver", "username", PHONE).contains("\"areaId\":522634"));
        // The title bar's left icon is expected to finish the form after the save.
        form.findViewById(R.id.rl_title_left_icon).performClick();
        assertTrue(form.isFinishing());
    }

    /** 新增 from the list opens the form; the area field opens the wheels, where 雷山县 of 贵州省 is turned to. */
    private FindChina newAddress() throws Exception {
        // The form is awaited until the city wheel shows 凯里市, so the wheels have their data before
        // the area field is clicked.
        book.get().findViewById(R.id.btn_new_address).performClick();
        FindChina form = next(book.get(), FindChina.class);
        WheelView cities = (WheelView) form.findViewById(R.id.id_city);
        waitFor(() -> texts(cities).contains("凯里市|"));
        form.findViewById(R.id.tv_addr_city).performClick();
        // Turning the city wheel to item 4 makes the area field read 贵州省雷山县, the area the saved
        // address is expected to carry.
        cities.setCurrentItem(4);
        assertEquals("贵州省雷山县|", texts(form.findViewById(R.id.tv_addr_city)));
        return form;
    }

    /**
     * Fills the four text fields of the full address form; the area is set separately, on the
     * wheels.
     */
    private static void fill(FindChina form, String name, String phone, String postcode, String detail) {
        ((EditText) form.findViewById(R.id.et_addr_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_addr_tel)).setText(phone);
        ((EditText) form.findViewById(R.id.et_addr_code)).setText(postcode);
        ((EditText) form.findViewById(R.id.et_addr_detail)).setText(detail);
    }
}
