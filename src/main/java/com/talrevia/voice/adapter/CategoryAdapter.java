/*
 * Shows top-level voice categories as icons, marking the selected one with its checked image and a
 * visible bottom view. Tapping an icon stores its position through setClickPosition, which redraws
 * the whole list, then reports to the CategoryIdCallback. For a category with no children it
 * passes the category id and no sub menu. Otherwise it builds SubMenu entries from the children
 * and passes the first child's id instead of the category's. The list given to the constructor or
 * setData is held by reference.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrevia.voice.R;
import com.talrevia.voice.entity.SubMenu;
import com.talrevia.voice.entity.VoiceCategoryLevel;
import com.talrevia.voice.lisener.CategoryIdCallback;

import java.util.ArrayList;
import java.util.List;

//  category list
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Backing list, held by reference rather than copied; getItemCount reads its size, so it must
     * not be null.
     */
    private List<VoiceCategoryLevel.DataBean> mFruitList;
    private Context mContext;
    /**
     * Position drawn as selected; the start value -1 matches no row, so nothing is highlighted
     * until a tap or a setClickPosition call.
     */
    public int clickPosition = -1;
    private CategoryIdCallback mCagegoryCallback;

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        ImageView bottomView;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            iconImage = (ImageView) view.findViewById(R.id.iv_icon);
            bottomView = (ImageView) view.findViewById(R.id.category_bottom_view);
        }

    }

    public CategoryAdapter(Context context, List<VoiceCategoryLevel.DataBean> fruitList, CategoryIdCallback cagegoryCallback) {
        mFruitList = fruitList;
        mContext = context;
        mCagegoryCallback = cagegoryCallback;
    }

    // flag true: no child categories, the callback gets no sub menu
    private void setCategoryIdCallback(boolean flag, int id, int ipos, List<SubMenu> subList) {
        // The callback's first argument is the inverse of flag, so true reaches the callback only
        // when children exist; with no callback set, a tap only changes the highlight.
        if (null != mCagegoryCallback) {
            if (flag) {
                mCagegoryCallback.categoryId(false, id, ipos, null);
            } else {
                mCagegoryCallback.categoryId(true, id, ipos, subList);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    public void setData(List<VoiceCategoryLevel.DataBean> mFruitList) {
        this.mFruitList = mFruitList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VoiceCategoryLevel.DataBean fruit = mFruitList.get(position);
        // The selected row loads getCheckImage and shows bottomView; every other row loads
        // getImage and hides bottomView with INVISIBLE, which keeps its layout space.
        if (clickPosition == position) {
            Glide.with(holder.iconImage).
                    load(fruit.getCheckImage()).into(holder.iconImage);
            holder.bottomView.setVisibility(View.VISIBLE);
        } else {
            Glide.with(holder.iconImage).
                    load(fruit.getImage()).into(holder.iconImage);
            holder.bottomView.setVisibility(View.INVISIBLE);
        }

        holder.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight is applied first, so the list redraws before the callback runs;
                // position is the value captured when this row was bound.
                setClickPosition(position);
                int categoryId = mFruitList.get(position).getId();
                List<VoiceCategoryLevel.DataBean.ChildCategoriesBean> childCategories = mFruitList.get(position).getChildCategories();
                List<SubMenu> subList = new ArrayList<SubMenu>();
                // Placeholder that is replaced before use, since this branch only reaches the loop
                // when the child list is non-empty.
                int mDefaultSelectId = -11;
                if (childCategories.isEmpty()) {
                    setCategoryIdCallback(true, categoryId, position, null);
                } else {
                    if (childCategories.size() > 0) {
                        // Example: children with ids 12 and 15 give SubMenu entries [12, 15] and
                        // report id 12, not the parent category's id.
                        mDefaultSelectId = childCategories.get(0).getId();
                        for (int i = 0; i < childCategories.size(); i++) {
                            SubMenu subMenu = new SubMenu();
                            subMenu.setId(childCategories.get(i).getId());
                            subMenu.setName(childCategories.get(i).getName());
                            subList.add(subMenu);
                        }
                    }
                    setCategoryIdCallback(false, mDefaultSelectId, position, subList);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.fragment_home_category_head_item_text, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
}
