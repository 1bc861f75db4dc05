/*
 * Lists the driver's withdrawal records. Each row shows an icon and a destination label derived
 * from the record's numeric trade type, plus account, amount and time. getDrawableResId picks the
 * icon, refining bank-card records by bank code, and getTypeName picks the label.
 * onBindItemViewHolder parses the string codes and feeds them to both, taking rows from the list
 * held by BaseRcyAdapter.
 */
package com.sd.xxlsj.core.wallect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.utils.StringUtils;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseRcyAdapter;
import com.sd.xxlsj.bean.api.ApiTixian;

public class TxHistoryAdapter extends BaseRcyAdapter<ApiTixian.RechargeListEntity> {

    public TxHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup viewGroup, int type) {
        View view=inflater.inflate(R.layout.item_tx_history,viewGroup,false);
        return new TxViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ApiTixian.RechargeListEntity info=list.get(i);
        TxViewHolder holder= (TxViewHolder) viewHolder;
        // tradeType must parse as an integer or binding throws. An empty bankCode is replaced by
        // "0" first, so records without a code still parse. Example: tradeType "4" with bankCode
        // "2" gives ic_bank_ccb.
        int resouse=getDrawableResId(Integer.parseInt(info.getTradeType()),Integer.parseInt(StringUtils.isEmpty(info.getBankCode()) ? "0":info.getBankCode()));
        holder.iv_icon.setImageResource(resouse);
        holder.tv_account.setText(info.getTradeAccount());
        holder.tv_count.setText(info.getTradeFair());
        holder.tv_date.setText(info.getTradeTime());

        // The label prefix is fixed; only the destination name varies with the type.
        String sb=getTypeName(Integer.parseInt(info.getTradeType()));
        holder.tv_desc.setText("提现到"+sb);
    }

    /**
     * Starts from ic_bank_abc and overwrites it only for matched cases. Type 2, 0, 5 and any
     * unknown type keep that icon, as does a bank card with code 0, 4 or above 12. Example: type 4
     * with bank code 9 falls into the shared branch and returns ic_bank_pingan.
     */
    public int getDrawableResId(int type,int bankcode){
        int resId=R.mipmap.ic_bank_abc;
        switch (type){
            case 1:
                resId=R.mipmap.ic_bank_alipay;
                break;
            case 2://微信
                break;
            case 3://信用卡
                resId =R.mipmap.ic_bank_credit;
                break;
            case 4://银行卡
                switch (bankcode){
                    case 1://工商
                        resId =R.mipmap.ic_bank_icbc;
                        break;
                    case 2://建设
                        resId =R.mipmap.ic_bank_ccb;
                        break;
                    case 3:
                        resId =R.mipmap.ic_bank_cb;
                        break;
                    case 5://交通
                        resId =R.mipmap.ic_bank_jiaotong;
                        break;
                    case 6://招行
                        resId = R.mipmap.ic_bank_zhaohang;
                        break;
                    case 12://平安
                    case 11:
                    case 10:
                    case 9:
                    case 8:
                    case 7:
                        resId =R.mipmap.ic_bank_pingan;
                        break;
                }
                break;
            case 0:
            case 5://其他
            default:
                break;
        }

        return resId;
    }

    /**
     * Types 0 to 4 each get their own name; 5 and every other value, negatives included, return
     * the fallback label set on the first line.
     */
    public String getTypeName(int type){
        String sb="其他";
        switch (type){
            case 0://打车钱包
                sb="打车钱包";
                break;
            case 1://支付宝
                sb="支付宝";
                break;
            case 2://微信
                sb="微信";
                break;
            case 3://信用卡
                sb="信用卡";
                break;
            case 4://银行卡
                sb="银行卡";
                break;
            case 5://其他
                break;
            default:
                sb="其他";
                break;
        }
        return sb;
    }

    public class TxViewHolder extends RecyclerView.ViewHolder{
        /**图标*/
        private ImageView iv_icon;
        /**提现到银行卡，支付宝*/
        private TextView tv_desc;
        /**account 账号*/
        private TextView tv_account;
        /**数量*/
        private TextView tv_count;
        /**日期*/
        private TextView tv_date;
        /**
         * Looks up all five views once, so onBindItemViewHolder only sets content on recycled
         * rows.
         */
        public TxViewHolder(View itemView) {
            super(itemView);
            iv_icon= (ImageView) itemView.findViewById(R.id.item_tx_history_icon);
            tv_desc= (TextView) itemView.findViewById(R.id.item_tx_history_txdesc);
            tv_account= (TextView) itemView.findViewById(R.id.item_tx_history_account);
            tv_count = (TextView) itemView.findViewById(R.id.item_tx_history_count);
            tv_date= (TextView) itemView.findViewById(R.id.item_tx_history_date);
        }
    }
}
