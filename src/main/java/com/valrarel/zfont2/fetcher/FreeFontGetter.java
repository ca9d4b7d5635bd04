/*
 * Scrapes new-font listings from one of five font sites whose hosts come from string resources,
 * chosen by matching the base URL given to the constructor. The constructor sets the URL patterns
 * for that host; loadPage fills the page pattern, and fetch queues a Volley string request with
 * FreeFontResponseHandler objects as success and error listeners. parseHtml runs the branch for
 * the same host over a page of HTML and builds FreeFontContentModel entries with name, author,
 * download URL, zip name, preview URL and a save folder under the fonts directory. Results and
 * errors go to doneListener, which must be set before parsing for anything to be reported.
 */
package com.valrarel.zfont2.fetcher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valrarel.zfont2.Interface.OnFreeFontGetDone;
import com.valrarel.zfont2.Model.freesites.FreeFontContentModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;

import java.io.File;
import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

import unnamed.FreeFontResponseHandler;
import unnamed.HtmlBuilder;

public class FreeFontGetter {
    public final RequestQueue requestQueue;
    public final ArrayList<String> requestTags = new ArrayList<>();
    public final String baseUrl;
    public OnFreeFontGetDone doneListener;
    public final String daFontHost, fonts1001Host, fontSpaceHost, fontMHost, ffontsHost;
    /**
     * Each pattern takes one %s: a page number for pagePattern, a search term for searchPattern.
     */
    public String pagePattern, searchPattern;

    public FreeFontGetter(Context context, @NonNull String baseUrl) {
        this.baseUrl = baseUrl;
        requestQueue = Volley.newRequestQueue(context);
        daFontHost = context.getString(R.string.da_font_host);
        fonts1001Host = context.getString(R.string.fonts_1001_host);
        fontSpaceHost = context.getString(R.string.font_space_host);
        fontMHost= context.getString(R.string.font_m_host);
        ffontsHost = context.getString(R.string.ffonts_host);
        // The match uses equals, so baseUrl must be exactly one of the resource hosts; if it
        // matches none, both patterns stay null.
        if (baseUrl.equals(daFontHost)) {
            pagePattern = "/new.php?page=%s&fpp=25";//Navigate
            searchPattern = "/search.php?fpp=50&q=%s";//Search name
        } else if (baseUrl.equals(fonts1001Host)) {
            pagePattern = "/new-fonts-%s.php";//Navigate
            searchPattern = "/search.php?q=%s";//Search name
        }else if(baseUrl.equals(fontSpaceHost)){
            pagePattern = "/new/fonts?p=%s";//Navigate
            searchPattern = "/search?q=%s";//Search name
        }else if(baseUrl.equals(fontMHost)){
            pagePattern = "/page/%s/";//Navigate
            searchPattern = "/?s=%s";//Search name
        }else if(baseUrl.equals(ffontsHost)){
            // This host gets only a page pattern, and searchPattern stays null.
            pagePattern = "/new-fonts-%s.html";//Navigate
        }
    }

    /**
     * Branches on baseUrl the same way the constructor does; a baseUrl that matches no host skips
     * parsing and reports an empty list.
     */
    public final void parseHtml(String htmlStr) {
        ArrayList<FreeFontContentModel> freeFontContentModels = new ArrayList<>();
        if (baseUrl.equals(daFontHost)) {//DaFont.Com
            ArrayList<FreeFontContentModel> fontList = new ArrayList<>();//DaFont.Com Font Content Model List
            try {
                // The base URI is empty, so relative hrefs stay relative and are completed by hand
                // below.
                org.jsoup.nodes.Document document = Parser.parse(htmlStr, "");
                //For Font Name,Count and Uploader Name
                Elements nameEle = document.getElementsByClass("lv1left dfbg");
                //For Preview Image
                Elements previewEle = document.getElementsByClass("preview");
                //For Download Link
                Elements zipEle = document.getElementsByClass("dl");
                // The three element lists are paired by index; if the preview or download list is
                // shorter, get(i) throws and the catch reports an error instead of a partial list.
                for (int i = 0; i < nameEle.size(); i++) {
                    String fname, auth, previewUrl, downloadUrl, zipName;
                    String name = nameEle.get(i).text();
                    // Strips non-ASCII, control and other invisible characters, then collapses
                    // each run of whitespace to one space.
                    name = name.replaceAll("[^\\x00-\\x7F]", "")
                            .replaceAll("[\\p{Cntrl}&&[^\r\n\t]]", "")
                            .replaceAll("\\p{C}", "").replaceAll("\\s+", " ").trim();
                    // Limit 2 splits at the first " by " only, so "Sunny Day by Ann by Co" gives
                    // the name "Sunny Day" and the author "Ann by Co"; text without " by " yields
                    // Unknown for both.
                    if (name.contains(" by ")) {
                        String name1[] = name.split(" by ", 2);
                        fname = name1[0].trim();
                        auth = name1[1].trim();
                    } else {
                        fname = "Unknown";
                        auth = "Unknown";
                    }

                    String previewStyleText = previewEle.get(i).attr("style");
                    int start = previewStyleText.indexOf("/");
                    int schemeStart = previewStyleText.indexOf("http");
                    if (schemeStart >= 0 && schemeStart < start) start = schemeStart;
                    // The end is the last ".png" plus its four characters; with no ".png" in the
                    // style the end index becomes -1 + 4 = 3.
                    previewUrl = previewStyleText.substring(start, previewStyleText.lastIndexOf(".png") + 4);

                    String zip = zipEle.get(i).attr("href");
                    downloadUrl = zip;

                    // A preview path that does not start with http is joined to baseUrl with a "/"
                    // between them.
                    if (!previewUrl.startsWith("http")) {
                        previewUrl = baseUrl + "/" + previewUrl;
                    }

                    // A protocol-relative href such as //host/file gets the https scheme.
                    if (!downloadUrl.startsWith("http")) {
                        downloadUrl = "https:" + downloadUrl;
                    }

                    // The zip name is whatever follows the last "=", so a URL ending ?f=sunny_day
                    // gives sunny_day and then sunny_day.zip; with no "=" the whole URL is used.
                    zipName = downloadUrl.substring(downloadUrl.lastIndexOf("=") + 1);

                    // The suffix is added only when absent, so "a.zip" stays "a.zip".
                    if (!zipName.endsWith(".zip")) {
                        zipName = zipName + ".zip";
                    }


                    //Store Directory
                    File fontF = new File(Constants.getFontsDir(), "DaFont");
                    // Each font gets its own folder under the site folder, named after the cleaned
                    // font name.
                    File saveTo = new File(fontF, fname);
                    FreeFontContentModel fontContentModel = new FreeFontContentModel(
                            fname, downloadUrl, auth, zipName, previewUrl, saveTo
                    );
                    fontList.add(fontContentModel);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                notifyError(ex.toString());
                return;
            }

            freeFontContentModels.addAll(fontList);
        } else if (baseUrl.equals(fonts1001Host)) {//1001Fonts
            ArrayList<FreeFontContentModel> fontList = new ArrayList<>();//1001Fonts Font Content Model List
            try {
                org.jsoup.nodes.Document document = Parser.parse(htmlStr, "");
                Elements fontLists = document.getElementsByClass("fontListingList");
                // Only the first listing container is read.
                if (!fontLists.isEmpty()) {
                    Element content = fontLists.get(0);
                    Elements ff11Lists = content.getElementsByClass("fontPreviewWrapper");
                    for (Element ff11 : ff11Lists) {
                        //Font Item's View
                        Elements linkForFontD = ff11.getElementsByTag("a");
                        Elements helperTop = ff11.getElementsByClass("fontPreviewTitle");
                        Elements fontThumblength = ff11.getElementsByClass("fontPreviewImageWrapperWrapper");
                        Elements downloadButton = ff11.getElementsByClass("downloadButtonElement");
                        // An entry missing any expected part is skipped instead of failing the
                        // page; the author comes from the second link of the second title element.
                        if (linkForFontD.isEmpty() || helperTop.size() < 2 || fontThumblength.isEmpty() || downloadButton.isEmpty())
                            continue;
                        String fname = linkForFontD.get(0).text();
                        Elements helperBottom = helperTop.get(1).getElementsByTag("a");
                        if (helperBottom.size() < 2) continue;
                        String auth = helperBottom.get(1).text();

                        Elements fontPreviewWrapper = fontThumblength.get(0).getElementsByClass("fontPreviewImageWrapper");
                        if (fontPreviewWrapper.isEmpty()) continue;
                        String previewStyleText = fontPreviewWrapper.get(0).attr("style");
                        String previewUrl = previewStyleText.substring(previewStyleText.indexOf("(") + 1, previewStyleText.lastIndexOf(")"));

                        Elements downloadButtonEle = downloadButton.get(0).getElementsByTag("a");
                        if (downloadButtonEle.isEmpty()) continue;
                        // The href is appended directly to baseUrl.
                        String downloadUrl = baseUrl + downloadButtonEle.get(0).attr("href");
                        String zipName = Constants.getFileName(downloadUrl);

                        //Store Directory
                        File fontF = new File(Constants.getFontsDir(), "1001Fonts");
                        File saveTo = new File(fontF, fname);

                        FreeFontContentModel fontContentModel = new FreeFontContentModel(
                                fname, downloadUrl, auth, zipName, previewUrl, saveTo
                        );
                        fontList.add(fontContentModel);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                notifyError(ex.toString());
                return;
            }
            freeFontContentModels.addAll(fontList);
        }else if(baseUrl.equals(fontSpaceHost)){
            ArrayList<FreeFontContentModel> fontList = new ArrayList<>();
            try{
                org.jsoup.nodes.Document document = Parser.parse(htmlStr, "");
                Elements fontContainers = document.getElementsByClass("font-container");
                for(Element fontCon : fontContainers) {
                    // text() joins the text of every matching element; an empty name skips the
                    // entry.
                    String fname = fontCon.getElementsByClass("font-name").text();
                    if (fname.isEmpty()) continue;
                    String author = fontCon.getElementsByClass("designer-name").text();
                    String downloadUrl = null, previewUrl = null;
                    Elements fontImage = fontCon.getElementsByClass("font-image");
                    if (!fontImage.isEmpty()) {
                        Elements getImage = fontImage.get(0).getElementsByTag("img");
                        if (!getImage.isEmpty())
                            previewUrl = getImage.get(0).attr("src");
                    }
                    // An entry without a preview image, or below without a download link, is
                    // dropped.
                    if (previewUrl == null) continue;
                    Elements actionBtns = fontCon.getElementsByClass("action-buttons");
                    if (!actionBtns.isEmpty()) {
                        Elements downloadButtons = actionBtns.get(0).getElementsByTag("a");
                        if (!downloadButtons.isEmpty())
                            downloadUrl = baseUrl + downloadButtons.get(0).attr("href");
                    }
                    if (downloadUrl == null) continue;
                    // Unlike the DaFont branch, this branch builds the zip name from the font
                    // name, not from the URL.
                    String zipName = fname + ".zip";

                    //Store Directory
                    File fontF = new File(Constants.getFontsDir(), "FontSpace");
                    File saveTo = new File(fontF, fname);

                    FreeFontContentModel fontContentModel = new FreeFontContentModel(
                            fname, downloadUrl, author, zipName, previewUrl, saveTo
                    );
                    fontList.add(fontContentModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                notifyError(e.toString());
                return;
            }
            freeFontContentModels.addAll(fontList);
        } else if (baseUrl.equals(fontMHost)){
            ArrayList<FreeFontContentModel> fontList = new ArrayList<>();
            // This branch and the FFonts branch parse outside any try, so an exception here
            // reaches the caller instead of going through notifyError.
            org.jsoup.nodes.Document document = Parser.parse(htmlStr, "");
            Elements postListGroupEle = document.getElementsByClass("post-list group");
            if (!postListGroupEle.isEmpty()) {
                Element postListGroup = postListGroupEle.get(0);
                Elements postContainers = postListGroup.getElementsByClass("post-inner");
                for (Element postContainer : postContainers) {
                    //Font Item's View
                    Elements headerEle = postContainer.getElementsByClass("fontPreviewHeader");
                    Elements buttonEle = postContainer.getElementsByClass("btn medium green");
                    Elements fontImgEle = postContainer.getElementsByTag("img");
                    String previewUrl;
                    if (headerEle.isEmpty() || fontImgEle.isEmpty() || buttonEle.isEmpty())
                        continue;
                    String buttonText = buttonEle.get(0).text();
                    // A post whose green button text is not "download", in any case, is skipped.
                    if(!buttonText.equalsIgnoreCase("download")) continue;
                    Elements headerData = headerEle.get(0).getElementsByTag("a");
                    // The header needs at least two links: the first holds the font name and the
                    // second the author.
                    if (headerData.size() < 2) continue;
                    String fname = headerData.get(0).text();
                    String auth = headerData.get(1).text();

                    previewUrl = fontImgEle.get(0).attr("src");
                    // replace changes every "http:" in the string, not only the scheme.
                    if (previewUrl.startsWith("http:")) {
                        previewUrl = previewUrl.replace("http:", "https:");
                    }

                    // The button href is used unchanged, without prefixing baseUrl.
                    String downloadUrl = buttonEle.get(0).attr("href");
                    String zipName = fname + ".zip";
                    //Store Directory
                    File fontF = new File(Constants.getFontsDir(), "FontM");
                    File saveTo = new File(fontF, fname);
                    FreeFontContentModel freeFontContentModel = new FreeFontContentModel(
                            fname, downloadUrl, auth, zipName, previewUrl, saveTo
                    );
                    fontList.add(freeFontContentModel);
                }
            }
            freeFontContentModels.addAll(fontList);
        } else if(baseUrl.equals(ffontsHost)){
            ArrayList<FreeFontContentModel> fontList = new ArrayList<>();
            org.jsoup.nodes.Document doc = Parser.parse(htmlStr, "");
            // Only the first ul with class fontlist is read, and each card inside it is one font.
            Elements fontlist = doc.select("ul.fontlist");
            if(!fontlist.isEmpty()) {
                Element ul = fontlist.get(0);
                Elements cards = ul.getElementsByClass("cardthirdgridlayoutbox");
                for(Element card : cards){
                    //Font Item's View
                    Elements linkForFont = card.getElementsByTag("a");
                    Elements downloadButtons = card.getElementsByClass("butn");
                    Elements linkForAuthor = card.getElementsByClass("blk");
                    Elements linkForImg = card.getElementsByTag("img");
                    if(linkForFont.isEmpty() || downloadButtons.isEmpty() || linkForAuthor.isEmpty()|| linkForImg.isEmpty())
                        continue;
                    String downloadUrl, fname, auth,previewUrl;
                    fname = linkForFont.get(0).text();
                    String custom = linkForAuthor.text();
                    // The author is the text after the first "by", cut at the first "-", so "by
                    // Ann - 4 styles" gives "Ann"; contains also matches "by" inside words, and
                    // text with no "by" is kept whole.
                    if (custom.contains("by")) {
                        int i = custom.indexOf("by");
                        custom = custom.substring(i+2).trim();
                        if(custom.contains("-")) {
                            int j = custom.indexOf("-");
                            custom = custom.substring(0, j).trim();
                        }
                    }
                    auth = custom;

                    // The preview URL is read from data-src rather than src.
                    previewUrl = linkForImg.get(0).attr("data-src");

                    if(downloadButtons.isEmpty()) continue;
                    String text = downloadButtons.get(0).text();
                    // A card is kept only when its button reads "download", ignoring case and
                    // surrounding spaces.
                    if(!text.trim().equalsIgnoreCase("download")) continue;
                    // Every ".download" in the href becomes ".zip", so /f/sunny.download becomes
                    // /f/sunny.zip.
                    downloadUrl = downloadButtons.get(0).attr("href").replace(".download",".zip");

                    String zipName = fname + ".zip";

                    //Store Directory
                    File fontF = new File(Constants.getFontsDir(), "FFonts");
                    File saveTo = new File(fontF, fname);
                    FreeFontContentModel freeFontContentModel = new FreeFontContentModel(
                            fname, downloadUrl, auth, zipName, previewUrl, saveTo
                    );
                    fontList.add(freeFontContentModel);
                }
            }
            freeFontContentModels.addAll(fontList);
        }
        // Reached with the collected list even when it is empty; branches with a catch have
        // already returned after notifyError.
        if (doneListener != null)
            doneListener.onFontsLoaded(freeFontContentModels);

    }

    public final void fetch(String url) {
        // The tag is the time in milliseconds; two separate handler instances bound to this getter
        // receive the response and the error, and the tag is recorded after queuing.
        String tag = String.valueOf(System.currentTimeMillis());
        //Get Web Response
        StringRequest sr = new StringRequest(url, new FreeFontResponseHandler(this), new FreeFontResponseHandler(this));
        sr.setTag(tag);
        requestQueue.add(sr);
        requestTags.add(tag);
    }

    public final void notifyError(String error) {
        // With no listener set, the error is dropped.
        if (doneListener != null)
            doneListener.onError(error);
    }

    /**
     * Page 0 fetches the bare baseUrl, and any other page fills pagePattern; page 2 on the DaFont
     * host gives baseUrl + /new.php?page=2&fpp=25.
     */
    public final void loadPage(int page) {
        // FontM pages start at 1
        if (baseUrl.equals(fontMHost)) {
            // The shift comes before the zero check, so FontM never requests the bare baseUrl:
            // page 0 becomes /page/1/ and page 1 becomes /page/2/.
            page++;
        }
        fetch(page != 0 ? HtmlBuilder.newBuilder(baseUrl).append(String.format(pagePattern, page)).toString() : baseUrl);
    }
}
