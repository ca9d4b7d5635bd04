package com.valrarel.zfont2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.Interface.OnFreeFontGetDone;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.Model.freesites.FreeFontContentModel;
import com.valrarel.zfont2.Model.freesites.FreeFontSitesModel;
import com.valrarel.zfont2.Model.freesites.GoogleFontsModel;
import com.valrarel.zfont2.adapter.freesites.FreeFontSiteContentAdapter;
import com.valrarel.zfont2.adapter.freesites.FreeSitesItemAdapter;
import com.valrarel.zfont2.adapter.freesites.GoogleFontAdapter;
import com.valrarel.zfont2.fetcher.FreeFontGetter;
import com.valrarel.zfont2.ui.MainActivity;
import com.valrarel.zfont2.ui.freesites.FreeFontSiteFragment;
import com.valrarel.zfont2.ui.freesites.google.GoogleFontFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.StubServer;

import java.io.File;
import java.net.BindException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Free font sites and Google Fonts, from the home screen's site cards. */
@RunWith(RobolectricTestRunner.class)
public class FreeSitesTest {

    private static StubServer server;

    @BeforeClass
    public static void server() throws Exception {
        try {
            server = StubServer.start(8080, Paths.get("stubs/server/data"));
        } catch (BindException running) {
            // The stub server of the start already serves the same data on this port.
        }
    }

    @AfterClass
    public static void stop() {
        if (server != null) server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static MainActivity main() throws InterruptedException {
        MyApplication.sharedPreferences.edit().putBoolean("term", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> find(activity.getWindow().getDecorView(), "DaFont") != null);
        return activity;
    }

    /** Opens the site card showing name: the card is the row of the sites list holding the text. */
    private static <T extends Fragment> T openCard(MainActivity activity, String name) throws InterruptedException {
        View v = find(activity.getWindow().getDecorView(), "DaFont");
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        RecyclerView sites = (RecyclerView) v.getParent();
        List<FreeFontSitesModel> cards = ((FreeSitesItemAdapter) sites.getAdapter()).items;
        for (int i = 0; i < cards.size(); i++) if (cards.get(i).name.equals(name)) sites.scrollToPosition(i);
        await(() -> find(sites, name) != null);
        v = find(sites, name);
        while (v.getParent() != sites) v = (View) v.getParent();
        v.performClick();
        return current(activity);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T current(MainActivity activity) throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static SearchView search(MainActivity activity) {
        return (SearchView) Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.search).getActionView();
    }

    private static List<String> names(FreeFontSiteFragment site) {
        List<String> names = new ArrayList<>();
        for (FreeFontContentModel font : site.visibleItems) if (font != null) names.add(font.name);
        return names;
    }

    private static boolean fontsIn(File dir, String... names) {
        String[] list = dir.list();
        if (list == null) return false;
        Arrays.sort(list);
        return Arrays.equals(names, list);
    }

    @Test
    public void siteCardListsPagesSearchesAndDownloadsAnArchive() throws Exception {
        MainActivity activity = main();
        FreeFontSiteFragment site = openCard(activity, "1001 Fonts");
        // Paging: the list asks for the next page while its end is in view, and stops at the
        // site's end (page 2 brings nothing).
        await(() -> site.page == 1 && names(site).size() == 6);
        // Download: the row's button fetches the archive and keeps its fonts, nothing else; a
        // second tap shows its files, and the grown row is laid out while the list pages on.
        FreeFontContentModel font = site.visibleItems.get(0);
        Runnable tap = () -> ((FreeFontSiteContentAdapter.ViewItem) site.binding.sitesList
                .findViewHolderForAdapterPosition(0)).binding.downloadButton.performClick();
        tap.run();
        await(() -> fontsIn(font.dir, "DejaVuSerifCondensed-BoldItalic.ttf", "DejaVuSerifCondensed-Italic.ttf"));
        assertEquals(new File(Constants.getFontsDir(), "1001Fonts"), font.dir.getParentFile());
        tap.run();
        await(() -> font.expanded);
        site.binding.sitesList.scrollBy(0, 2000);
        await(() -> site.page == 2 && site.visibleItems.size() == 6);
        for (int i = 0; i < 10; i++) await(() -> true);
        assertEquals(2, site.page);
        assertEquals("DejaVu Serif Condensed Bold", names(site).get(5));

        // Search: a submitted query asks the site and shows only its answer.
        search(activity).setQuery("italic", true);
        await(() -> names(site).equals(Arrays.asList("DejaVu Serif Condensed Italic", "DejaVu Serif Italic")));
    }

    @Test
    public void daFontTitleSplitsAtTheWordByAndABrokenPageIsAnError() {
        String host = RuntimeEnvironment.getApplication().getString(R.string.da_font_host);
        FreeFontGetter getter = new FreeFontGetter(RuntimeEnvironment.getApplication(), host);
        List<FreeFontContentModel> fonts = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        getter.doneListener = new OnFreeFontGetDone() {
            @Override public void onFontsLoaded(ArrayList<FreeFontContentModel> loaded) { fonts.addAll(loaded); }
            @Override public void onError(String error) { errors.add(error); }
        };
        String title = "<div class=\"lv1left dfbg\"><a><strong>Hobby Horse</strong></a> by <a>Ann Lee</a></div>\n";
        getter.parseHtml(title + "<div class=\"preview\" style=\"background-image:url(/img/preview/hobby.png)\"></div>\n"
                + "<a class=\"dl\" href=\"" + host + "/dl/?f=hobby_horse\">Download</a>\n");
        assertEquals("Hobby Horse", fonts.get(0).name);
        assertEquals("Ann Lee", fonts.get(0).author);
        assertEquals(new File(new File(Constants.getFontsDir(), "DaFont"), "Hobby Horse"), fonts.get(0).dir);

        // A title with no preview beside it: the page is an error, not a shorter list.
        getter.parseHtml(title);
        assertEquals(1, fonts.size());
        assertEquals(1, errors.size());
    }

    @Test
    public void googleFontsListFiltersAndDownloadsAFamily() throws Exception {
        MainActivity activity = main();
        GoogleFontFragment google = openCard(activity, "Google Fonts");
        await(() -> google.visibleItems.size() == 5);

        search(activity).setQuery("mono", false);
        await(() -> google.visibleItems.size() == 1);
        GoogleFontsModel family = google.visibleItems.get(0);
        assertEquals("DejaVu Sans Mono", family.name);

        ((GoogleFontAdapter.ViewItem) google.binding.sitesList.findViewHolderForAdapterPosition(0))
                .binding.actionButton.performClick();
        await(() -> fontsIn(family.getFontFile(), "DejaVuSansMono-Bold.ttf"));
    }

    @Test
    public void serverErrorShowsTheCodeAndTheEmptyState() throws Exception {
        MainActivity activity = main();
        Bundle args = new Bundle();
        args.putSerializable("zfont_send_object",
                new FreeFontSitesModel("Gone", "http://localhost:8080/dafont/gone", 0, null));
        args.putString("title", "Gone");
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.freeFontSiteFragment, args);
        FreeFontSiteFragment site = current(activity);
        await(() -> !site.binding.refreshLayout.isRefreshing());
        await(() -> find(activity.getWindow().getDecorView(), "HTTP 404") != null);
        assertEquals(View.VISIBLE, site.binding.imageView.getVisibility());
    }
}
