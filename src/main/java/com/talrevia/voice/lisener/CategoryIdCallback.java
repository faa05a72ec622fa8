/*
 * Single hook reporting whether a category has a child level, with two int positions and the
 * sub-menu list.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.SubMenu;

import java.util.List;

/**
 * 是否有下级菜单
 */
public interface CategoryIdCallback {

    void categoryId(boolean isChild, int i, int secPosition, List<SubMenu> SubCategories);
    //isChild 是否有二级菜单 有就借着跳转
}
