package com.valrarel.zfont2.fetcher;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.Model.CategoryItem;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.image_slider.model.ImageSliderItem;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Takes a label page of the blog: its posts become fonts, the featured-post widget the slides and
 * the label widget the categories; the older-posts link is kept as the next page to fetch.
 */
class BlogpostResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final BlogpostGetter owner;

    BlogpostResponseHandler(BlogpostGetter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<OnlineFontItem> fonts = new ArrayList<>();
        ArrayList<ImageSliderItem> slides = new ArrayList<>();
        ArrayList<CategoryItem> labels = new ArrayList<>();
        new TaskRunner().execute(() -> {
            Document document = Jsoup.parse(response);
            owner.pageTitle = document.title();

            Element config = document.getElementById("blog-config");
            if (config != null) {
                JSONObject servers = new JSONObject(config.data());
                BlogpostGetter.storeEncodedPref("font_server", servers);
                BlogpostGetter.storeEncodedPref("thumbnail_server", servers);
            }

            for (Element post : document.select("div.blog-posts div.post")) {
                fonts.add(readPost(post));
            }
            for (Element post : document.select("div.FeaturedPost div.post")) {
                OnlineFontItem item = readPost(post);
                slides.add(new ImageSliderItem(item.label, item));
            }
            for (Element label : document.select("div.Label li")) {
                Element link = label.selectFirst("a");
                if (link == null) continue;
                String count = label.select("span").text().replaceAll("\\D", "");
                labels.add(new CategoryItem(link.text(), count.isEmpty() ? 0 : Integer.parseInt(count)));
            }

            Element older = document.selectFirst("a.blog-pager-older-link");
            owner.pageUrl = older == null ? null : older.absUrl("href").isEmpty() ? older.attr("href") : older.absUrl("href");
            return Boolean.TRUE;
        }, new BlogpostGetterCallback(owner, fonts, slides, labels));
    }

    // A post: its title is the font's name, its body the JSON of the file, its tags the labels.
    public final OnlineFontItem readPost(Element post) throws Exception {
        String name = post.select(".post-title").text();
        JSONObject body = new JSONObject(post.select(".post-body").text());
        OnlineFontItem item = new OnlineFontItem(name, body.getString("url"), body.getString("file"));
        String thumb = BlogpostGetter.getStringOrNull("thumb", body);
        item.thumb = thumb == null || thumb.isEmpty() ? null : thumb;
        item.size = BlogpostGetter.getStringOrNull("size", body);
        List<String> skipped = Arrays.asList(owner.categories);
        for (Element tag : post.select("a[rel=tag]")) {
            if (!skipped.contains(tag.text())) {
                item.label = tag.text();
                break;
            }
        }
        if (item.label == null) item.label = owner.label;
        item.category = item.label;
        return item;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (owner.resultListener != null) owner.resultListener.onError(BlogpostGetter.getErrorMessage(error));
    }
}
