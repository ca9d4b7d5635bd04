/*
 * Serializable, immutable description of a free font site: display name, URL, file name and an
 * integer sort order, all set at construction.
 */
package com.valrarel.zfont2.Model.freesites;

import java.io.Serializable;

/*
    Free Font Sites Model Class
 */

public class FreeFontSitesModel implements Serializable {
    public final String name,url,fileName;
    public final int sortOrder;

    public FreeFontSitesModel(String name, String url, int sortOrder, String fileName) {
        this.name = name;
        this.url = url;
        this.sortOrder = sortOrder;
        this.fileName=fileName;
    }
}
