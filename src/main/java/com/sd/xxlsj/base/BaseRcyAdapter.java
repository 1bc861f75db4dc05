/*
 * Generic RecyclerView adapter that places an optional header row at position 0 and an optional
 * footer row at the last position around a backing list, chosen by mode. getItemCount,
 * getItemViewType and onBindViewHolder apply the same mode rules and shift positions back by one
 * when a header exists. Because of that shift, subclasses see list indexes in getItemViewTypeItem
 * and onBindItemViewHolder. onCreateViewHolder sends the header and footer type codes to
 * overridable factories and every other type to getItemViewHolder. The list-editing methods change
 * the backing list, then send a change notification.
 */
package com.sd.xxlsj.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @des RecyclerView BaseAdapter 基类
 */
public abstract class BaseRcyAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list;
    public static final int TYPE_HEADER = 6; //头部
    public static final int TYPE_FOOTER = 7; //脚部
    /**
     * Subclasses returning their own types from getItemViewTypeItem must avoid 6 and 7, or
     * onCreateViewHolder routes those rows to the footer or header factory.
     */
    public static final int TYPE_ITEM = 5; //内容

    public static final int MODE_NORMAL = 1; //正常模式
    public static final int MODE_HEADER = 2; //头部模式
    public static final int MODE_FOOTER = 3; //脚部模式
    public static final int MODE_BOTH = 4; //头部和脚部模式
    /**
     * Only MODE_HEADER, MODE_FOOTER and MODE_BOTH add extra rows; any other value behaves like
     * MODE_NORMAL throughout.
     */
    protected int mode = MODE_NORMAL; //该适配器的模式，默认为内容模式





    public BaseRcyAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = new ArrayList<>();
    }

    /**
     * 向现在列表中追加数据
     *
     * @param appendList
     */
    public void appendList(List<T> appendList) {
        // Index where new rows begin in the list; headerCount shifts it to adapter positions. For
        // example, 3 items with a header plus 2 appended notify a range starting at 4 with length
        // 2.
        int startIndex = list.size() > 0 ? list.size() : 0;
        if (list != null && list.size() >= 0) {
            list.addAll(appendList);
        }
        notifyItemRangeInserted(startIndex + headerCount(), appendList.size());
    }

    /**
     * 添加
     * @param item
     */
    public void add(T item){
        int startIndex = list.size() > 0 ? list.size() : 0;
        if (list != null && list.size() >= 0) {
            list.add(item);
        }
        // Same shift as appendList: with a header and 3 items, the new row is announced at adapter
        // position 4.
        notifyItemRangeInserted(startIndex + headerCount(), 1);
    }

    /**
     * 头部占的行数：只有 MODE_HEADER 和 MODE_BOTH 有头部
     */
    private int headerCount() {
        return mode == MODE_HEADER || mode == MODE_BOTH ? 1 : 0;
    }


    /**
     * 替换集合对象
     *
     * @param list
     */
    public void replaceList(List<T> list) {
        if (this.list != null) {
            this.list.clear();
        }
        // Elements are copied into the adapter's own list object, so the argument itself is not
        // kept. The full refresh covers the size change.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 数据替换
     * @param rList
     */
    public void replace(List<T> rList){
        // Unlike replaceList, a null argument simply leaves the list empty.
        list.clear();
        if(rList != null){
            list.addAll(rList);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取Item模式下的type
     * @param position
     * @return
     */
    public int getItemViewTypeItem(int position) {
        // Default gives all content rows one type; override it for several item layouts.
        return TYPE_ITEM;
    }

    /**
     * 获取头部ViewHolder
     * @param parent
     * @return
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        // Returns null by default, so a subclass using MODE_HEADER or MODE_BOTH must override it.
        return null;
    }

    /**
     * 获取脚部ViewHolder
     *
     * @param parent
     * @return
     */
    public RecyclerView.ViewHolder getFooterViewHolder(ViewGroup parent) {
        // Returns null by default, so a subclass using MODE_FOOTER or MODE_BOTH must override it.
        return null;
    }

    /**
     * 绑定
     * @param holder
     */
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {

    }

    /**
     * @des 绑定
     * @param holder
     */
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {

    }


    /**
     * @des 主内容的ViewHolder
     * @param parent
     * @return
     */
    public abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType);

    /**
     * @des 主内容的绑定
     * @param holder
     * @param position
     */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FOOTER) {
            //返回footer
            holder = getFooterViewHolder(parent);
        } else if (viewType == TYPE_HEADER) {
            //返回header
            holder = getHeaderViewHolder(parent);
        } else {
            holder = getItemViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if (mode == MODE_HEADER) {
            if (position == 0) {
                onBindHeaderViewHolder(holder);
                return;
            }
        } else if (mode == MODE_FOOTER) {
            // The footer is the last adapter row. For example, MODE_BOTH with 3 items gives count
            // 5: header at 0, footer at 4, rows 1–3 as list indexes 0–2.
            if (position == getItemCount() - 1) {
                onBindFooterViewHolder(holder);
                return;
            }
        } else if (mode == MODE_BOTH) {
            if (position == 0) {
                onBindHeaderViewHolder(holder);
                return;
            } else if (position == getItemCount() - 1) {
                onBindFooterViewHolder(holder);
                return;
            }
        }
        // Header modes subtract one, so adapter position 1 binds list index 0.
        onBindItemViewHolder(holder, mode == MODE_HEADER || mode == MODE_BOTH ? position - 1 : position);
    }

    @Override
    public int getItemCount() {
        int count = list.size();
        if (mode == MODE_HEADER || mode == MODE_FOOTER) {
            count += 1;
        } else if (mode == MODE_BOTH) {
            count += 2;
        }
        return count;
    }

    /**
     * Converts an adapter position to a list index; in header modes, the header position itself
     * maps to -1.
     */
    public int getItemPosition(int position) {
        return (mode == MODE_BOTH || mode == MODE_HEADER) ? position - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        if (mode == MODE_HEADER) {
            if (position == 0) {
                return TYPE_HEADER;
            }
        } else if (mode == MODE_FOOTER) {
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        } else if (mode == MODE_BOTH) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        }
        return getItemViewTypeItem(mode == MODE_HEADER || mode == MODE_BOTH ? position - 1 : position);
    }

    /**
     * 获取集合
     * @return
     */
    public List<T> getList() {
        return list;
    }


    /**
     * 设置数据集合
     * @param list
     */
    public void setList(List<T> list) {
        // Adopts the caller's list object directly, so later edits through the adapter change that
        // same list.
        this.list = list;
        notifyDataSetChanged();
    }

}
