/*
 * Immutable record of one download: display name, item id, the UUID of its work request and an
 * optional file path. The fields carry SerializedName keys. equals and hashCode use all four
 * fields.
 */
package com.valrarel.zfont4.downloader;

import com.zalrirel.HashUtils;
import com.zalrirel.Intrinsics;
import com.zalrirel.SerializedName;

import java.util.UUID;

public final class DownloadsStore$Item {
    @SerializedName("filePath")
    private final String filePath;

    @SerializedName("itemId")
    private final String itemId;

    @SerializedName("workRequestId")
    private final UUID workRequestId;

    /**
     * name has no getter; only equals, hashCode and toString read it.
     */
    @SerializedName("name")
    private final String name;

    /**
     * name, itemId and workRequestId are checked for null on entry; filePath is not checked and
     * may be null.
     */
    public DownloadsStore$Item(String name, String itemId, UUID workRequestId, String filePath) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(workRequestId, "workRequestId");

        this.name = name;
        this.itemId = itemId;
        this.workRequestId = workRequestId;
        this.filePath = filePath;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final UUID getWorkRequestId() {
        return this.workRequestId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DownloadsStore$Item)) {
            return false;
        }

        DownloadsStore$Item item = (DownloadsStore$Item) obj;

        return Intrinsics.areEqual(this.name, item.name)
                && Intrinsics.areEqual(this.itemId, item.itemId)
                && Intrinsics.areEqual(this.workRequestId, item.workRequestId)
                && Intrinsics.areEqual(this.filePath, item.filePath);
    }

    public final int hashCode() {
        // Folds name, then itemId through HashUtils.combine, then the UUID, then filePath; a null
        // filePath adds 0 rather than throwing.
        return (this.filePath == null ? 0 : this.filePath.hashCode()) + ((this.workRequestId.hashCode() + HashUtils.combine(this.itemId, this.name.hashCode() * 31, 31)) * 31);
    }

    public final String toString() {
        String str = this.name;
        String str2 = this.itemId;
        UUID uuid = this.workRequestId;
        String str3 = this.filePath;

        // The printed prefix is "Item(", not the full class name.
        StringBuilder sb = new StringBuilder("Item(name=");
        sb.append(str);
        sb.append(", itemId=");
        sb.append(str2);
        sb.append(", workRequestId=");
        sb.append(uuid);
        sb.append(", filePath=");
        sb.append(str3);
        sb.append(")");

        return sb.toString();
    }
}
