/*
 * Immutable pair of a category name and an integer position, set at construction.
 */
package com.valrarel.zfont2.Model;

public class CategoryItem {
    public final String name;
    public final int position;

    public CategoryItem(String name, int position){
        this.name=name;
        this.position=position;
    }

}
