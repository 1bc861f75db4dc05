/*
 * Rating row that inflates a five-image layout into itself and shows the first N star images for
 * level N, hiding the rest.
 */
package com.library.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sd.xxlsj.R;

/**
 * 五星图标线性布局
 */
public class CustomFiveStars extends LinearLayout {
    //五个star
    private ImageView iv_1,iv_2,iv_3,iv_4,iv_5;
    public CustomFiveStars(Context context) {
        super(context);
        initView();
    }

    public CustomFiveStars(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    //初始化view
    private void initView(){
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below find the five images; both constructors run this before show
        // can be called.
        View.inflate(getContext(), R.layout.custome_fivestar_choose,this);
        iv_1 = (ImageView)findViewById(R.id.level1);
        iv_2 = (ImageView)findViewById(R.id.level2);
        iv_3 = (ImageView)findViewById(R.id.level3);
        iv_4 = (ImageView)findViewById(R.id.level4);
        iv_5 = (ImageView)findViewById(R.id.level5);
    }

    //隐藏所有star
    private void clearStars(){
        iv_1.setVisibility(GONE);
        iv_2.setVisibility(GONE);
        iv_3.setVisibility(GONE);
        iv_4.setVisibility(GONE);
        iv_5.setVisibility(GONE);
    }

    //调用函数show star
    public void show(int level){
        // Hiding every star first lets a lower level follow a higher one: show(5) then show(2)
        // leaves only stars 1 and 2 visible.
        clearStars();
        // Levels outside 1 to 5, such as 0, 6 or a negative value, match no case, so all five
        // stars stay hidden.
        switch (level) {
            case 1:
                iv_1.setVisibility(VISIBLE);
                break;
            case 2:
                iv_1.setVisibility(VISIBLE);
                iv_2.setVisibility(VISIBLE);
                break;
            case 3:
                iv_1.setVisibility(VISIBLE);
                iv_2.setVisibility(VISIBLE);
                iv_3.setVisibility(VISIBLE);
                break;
            case 4:
                iv_1.setVisibility(VISIBLE);
                iv_2.setVisibility(VISIBLE);
                iv_3.setVisibility(VISIBLE);
                iv_4.setVisibility(VISIBLE);
                break;
            case 5:
                iv_1.setVisibility(VISIBLE);
                iv_2.setVisibility(VISIBLE);
                iv_3.setVisibility(VISIBLE);
                iv_4.setVisibility(VISIBLE);
                iv_5.setVisibility(VISIBLE);
                break;
        }
    }
}
