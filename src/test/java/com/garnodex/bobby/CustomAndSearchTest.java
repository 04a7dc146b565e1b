/*
 * Covers the two ways to a subscription that skip picking a catalogue row on the add screen. One
 * is the custom form, where the name, colour and icon are chosen by hand. The other is the search
 * screen, where a query either narrows the provider list or offers a custom form with the typed
 * name. Dialogs and the icon picker are driven through their real views, and results come back
 * through Robolectric's shadows of started activities. Screen-to-screen helpers come from
 * AddFromCatalogueTest; customForm and search each open a fresh add screen.
 */
package com.garnodex.bobby;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SearchView;

import com.garnodex.bobby.view.SearchSubscriptionActivity;
import com.garnodex.bobby.view.activities.AddSubscriptionActivity;
import com.garnodex.bobby.view.activities.IconPickerActivity;
import com.garnodex.bobby.view.activities.MainActivity;
import com.garnodex.bobby.view.activities.NewMutibleSubscriptionActivity;
import com.garnodex.bobby.view.activities.NewSubscriptionActivity;
import com.thebluealliance.spectrum.internal.ColorItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.garnodex.bobby.AddFromCatalogueTest.follow;
import static com.garnodex.bobby.AddFromCatalogueTest.names;
import static com.garnodex.bobby.AddFromCatalogueTest.row;
import static com.garnodex.bobby.AppFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomAndSearchTest {

    @Before
    public void setUp() {
        // Loads run inline, so provider lists are filled after one idle().
        runBackgroundWorkInline();
    }

    /**
     * Collects each view of the given type, depth first in layout order; a matching view is not
     * searched inside.
     */
    private static <T extends View> java.util.List<T> all(View view, Class<T> type, java.util.List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
        return into;
    }

    private static NewMutibleSubscriptionActivity customForm() {
        AddSubscriptionActivity add = Robolectric.buildActivity(AddSubscriptionActivity.class).setup().get();
        idle();
        // The custom-subscription button on the add screen starts the custom form.
        add.findViewById(R.id.btn_create_costume_sub).performClick();
        return follow(add, NewMutibleSubscriptionActivity.class);
    }

    @Test
    public void aCustomSubscriptionIsSavedWithItsNameColourAndIcon() throws Exception {
        NewMutibleSubscriptionActivity form = customForm();
        // A custom form starts with an empty name.
        assertEquals("", ((EditText) form.findViewById(R.id.input_sub_name)).getText().toString());
        ((EditText) form.findViewById(R.id.input_sub_name)).setText("Gym");

        form.findViewById(R.id.row_color).performClick();
        idle();
        // The colour picker is a support DialogFragment found by its tag; its colour cells are
        // ColorItem views inside the dialog window.
        DialogFragment colours = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("color_dialog");
        // the fourth colour of color_picker_colors
        ColorItem green = all(colours.getDialog().getWindow().getDecorView(), ColorItem.class, new java.util.ArrayList<ColorItem>()).get(3);
        green.performClick();
        ((android.support.v7.app.AlertDialog) colours.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        form.findViewById(R.id.image_provider_logo).performClick();
        // The logo click starts the icon picker for a result. The test builds that picker from the
        // same intent, picks grid position 1 and hands the picker's result intent back to the form
        // as RESULT_OK.
        Intent pickIcon = shadowOf(form).getNextStartedActivityForResult().intent;
        IconPickerActivity picker = Robolectric.buildActivity(IconPickerActivity.class, pickIcon).setup().get();
        GridView grid = picker.findViewById(R.id.icon_grid_layout);
        grid.performItemClick(null, 1, 1);
        shadowOf(form).receiveResult(pickIcon, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        shadowOf(form).clickMenuItem(R.id.action_add_item);
        MainActivity main = follow(form, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerview_subscriptions);
        // The saved Gym subscription is the first main row, tinted with the picked colour and
        // showing the icon from grid position 1.
        assertEquals("Gym", rows(list).get(0).get(0));
        View shown = list.getChildAt(0);
        assertEquals(0xFF43A047, shown.getBackgroundTintList().getDefaultColor());
        assertEquals(R.drawable.icon_music,
                shadowOf(((ImageView) shown.findViewById(R.id.imageViewsubscriptionLogo)).getDrawable()).getCreatedFromResId());
    }

    private static SearchSubscriptionActivity search() {
        AddSubscriptionActivity add = Robolectric.buildActivity(AddSubscriptionActivity.class).setup().get();
        idle();
        // The search menu item of the add screen opens the search activity.
        shadowOf(add).clickMenuItem(R.id.search);
        return follow(add, SearchSubscriptionActivity.class);
    }

    /** Types the query into the search action and waits for the filtered list. */
    private static void type(SearchSubscriptionActivity search, String query) throws InterruptedException {
        // The query is set without submitting, so only the text-change path filters.
        SearchView field = (SearchView) shadowOf(search).getOptionsMenu().findItem(R.id.search).getActionView();
        field.setQuery(query, false);
        // Each published result names the query on the create button.
        android.widget.TextView create = search.findViewById(R.id.btn_create_costume_sub_from_search);
        // The filtered list can arrive later, so this loop polls every 10 ms for up to 500 rounds,
        // about 5 seconds, and idles the main looper each time until the create button quotes the
        // query. If that never happens, the loop just ends and the caller's assertions decide.
        for (int i = 0; i < 500 && !create.getText().toString().contains("\"" + query + "\""); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    @Test
    public void aQueryNarrowsTheProvidersAndLeadsToTheirFormOrToACustomOneWithTheTypedName() throws Exception {
        SearchSubscriptionActivity search = search();

        type(search, "NET");
        RecyclerView list = search.findViewById(R.id.recyclerview_search_subscriptions);
        // "NET" matches Netflix alone, and its row opens the catalogue form with the provider's
        // name filled in.
        assertEquals(Arrays.asList("Netflix"), names(list));
        row(list, "Netflix").performClick();
        NewSubscriptionActivity form = follow(search, NewSubscriptionActivity.class);
        assertEquals("Netflix", ((EditText) form.findViewById(R.id.input_sub_name)).getText().toString());

        // The same search screen is reused. Gym matches no provider, so the list is hidden and the
        // no-provider layout is shown.
        type(search, "Gym");
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_no_provider).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // The create button then opens a custom form whose name is the typed query.
        search.findViewById(R.id.btn_create_costume_sub_from_search).performClick();
        NewMutibleSubscriptionActivity custom = follow(search, NewMutibleSubscriptionActivity.class);
        assertEquals("Gym", ((EditText) custom.findViewById(R.id.input_sub_name)).getText().toString());
    }

    @Test
    public void aRecycledGridCellOfTheCurrentIconLosesItsMarkForAnotherIcon() {
        NewMutibleSubscriptionActivity form = customForm();
        form.findViewById(R.id.image_provider_logo).performClick();
        Intent pickIcon = shadowOf(form).getNextStartedActivityForResult().intent;
        IconPickerActivity picker = Robolectric.buildActivity(IconPickerActivity.class, pickIcon).setup().get();
        ((GridView) picker.findViewById(R.id.icon_grid_layout)).performItemClick(null, 1, 1);
        shadowOf(form).receiveResult(pickIcon, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // Opening the picker again after an icon was chosen marks that icon's cell with a
        // background.
        form.findViewById(R.id.image_provider_logo).performClick();
        picker = Robolectric.buildActivity(IconPickerActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        GridView grid = picker.findViewById(R.id.icon_grid_layout);
        // Cell 1 is built fresh and marked as current. Handing that same view back as convertView
        // for position 0 must drop the background, as a scrolling grid reuses cells.
        View current = grid.getAdapter().getView(1, null, grid);
        assertTrue(current.getBackground() != null);
        assertEquals(null, grid.getAdapter().getView(0, current, grid).getBackground());
    }

    @Test
    public void theSearchListShowsEachProviderOnceAfterComingBack() {
        org.robolectric.android.controller.ActivityController<SearchSubscriptionActivity> search =
                Robolectric.buildActivity(SearchSubscriptionActivity.class).setup();
        idle();

        // Leaving and coming back runs the stop and start callbacks again; the list must still
        // hold eight providers, not a second copy of each.
        search.pause().stop().restart().start().resume();
        idle();

        assertEquals(8, names((RecyclerView) search.get().findViewById(R.id.recyclerview_search_subscriptions)).size());
    }

    @Test
    public void aCustomSubscriptionWithoutANameIsRefused() {
        // Saving at once uses the empty default name, which is refused as an emptied name is: a
        // toast, no file, and the form stays open.
        NewMutibleSubscriptionActivity form = customForm();

        shadowOf(form).clickMenuItem(R.id.action_add_item);

        assertEquals(form.getString(R.string.empty_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!userFile("subscriptions.json").exists() && !form.isFinishing());
    }
}
