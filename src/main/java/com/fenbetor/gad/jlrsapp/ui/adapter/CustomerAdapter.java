/*
 * Shows a chat-style list of CustomerModel messages in a RecyclerView, picking a send or a receive
 * row layout for each item from the model's type. getItemViewType maps TYPE_RECEIVE to one view
 * type and every other type to the other. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills the holder according to its class. Received rows can add
 * numbered welcome and option lines, built fresh on each bind, and tapping one passes its text to
 * the activity's send method. Only the three-argument constructor creates the inflater, so it must
 * be the one used before the adapter is attached.
 */
package com.fenbetor.gad.jlrsapp.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.CustomerModel;
import com.fenbetor.gad.jlrsapp.ui.activity.CustomerServiceActivity;

import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CustomerModel> mDatas;
    private CustomerServiceActivity customerServiceActivity;
    /**
     * These are the view type codes returned by getItemViewType. onCreateViewHolder tests only for
     * send, so any other value gets the receive layout.
     */
    private static final int receive = 0;
    private static final int send = 1;

    public CustomerAdapter(){}

    /**
     * The activity receives the text of tapped welcome or option lines. The list is stored as the
     * same object, so changes the caller makes to it appear after a notify call.
     */
    public CustomerAdapter(CustomerServiceActivity customerServiceActivity,Context mContext, List<CustomerModel> mDatas) {
        this.customerServiceActivity = customerServiceActivity;
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // This swaps in the parent's Context, which later serves colour lookups in
        // onBindViewHolder. The inflater still comes from the constructor's Context.
        mContext = viewGroup.getContext();
        RecyclerView.ViewHolder holder = null;
        View view;
        if (send == viewType) {
            view = mInflater.inflate(R.layout.item_send_message, viewGroup, false);
            holder = new sendHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_receive_message, viewGroup, false);
            holder = new receiveHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final CustomerModel model = mDatas.get(i);
        // Stores the bound position on the row view. It is set again on every bind because a
        // holder is reused for other positions.
        viewHolder.itemView.setTag(i);
        // The holder's class, not the model, picks the branch. The two agree because both come
        // from getItemViewType for this same position.
        if (viewHolder instanceof receiveHolder) {
            receiveHolder receiveHolder = (receiveHolder) viewHolder;
            receiveHolder.tv_receive_msg.setText(model.getContent());
            receiveHolder.tv_receive_time.setText(model.getDateStr());
            // Titled messages show the title view and turn the text blue. The else branch restores
            // the colour saved when the holder was created, because a reused holder may still
            // carry the blue from an earlier item.
            if(model.isHasTitle()){
                receiveHolder.tv_has_title.setVisibility(View.VISIBLE);
                receiveHolder.tv_receive_msg.setTextColor(mContext.getResources().getColor(R.color.blue));
                receiveHolder.tv_receive_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                receiveHolder.tv_has_title.setVisibility(View.GONE);
                receiveHolder.tv_receive_msg.setTextColor(receiveHolder.defaultMsgColors);
            }
            // Welcome lines show only when the model has them and has no child options. The
            // container is cleared first because a reused holder keeps the rows it added for its
            // previous item. For welcome texts A and B, the rows read "1、A" and "2、B".
            if (model.isHasWelcome()&&!model.getHasChild()){
                receiveHolder.tv_receive_msg.setVisibility(View.VISIBLE);
                receiveHolder.addChild.setVisibility(View.GONE);
                receiveHolder.addWelcome.setVisibility(View.VISIBLE);
                receiveHolder.addWelcome.removeAllViews();
                for (int m = 0 ;m<model.getWelcomeText().size();m++){
                    View view = mInflater.inflate(R.layout.item_customer_welcome,receiveHolder.addWelcome,false);
                    TextView tv_welcome_text = (TextView)view.findViewById(R.id.tv_welcome_text);
                    tv_welcome_text.setText((m+1)+"、"+model.getWelcomeText().get(m));
                    // The index is copied into a final local so the listener can capture it. A tap
                    // then sends exactly that welcome text through the activity.
                    final int finalI = m;
                    tv_welcome_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customerServiceActivity.send(model.getWelcomeText().get(finalI));
                        }
                    });
                    receiveHolder.addWelcome.addView(view);
                }
            }
            else {
                receiveHolder.addWelcome.setVisibility(View.GONE);
            }
            // Option rows are rebuilt in the same way from getOnClickList. When both flags are
            // set, this branch wins and the welcome block stays hidden, because the earlier
            // condition failed.
            if (model.getHasChild()){
                receiveHolder.addChild.setVisibility(View.VISIBLE);
                receiveHolder.tv_haschild.setVisibility(View.VISIBLE);
                receiveHolder.addChild.removeAllViews();
                for (int n = 0; n < model.getOnClickList().size(); n++) {
                    View view = mInflater.inflate(R.layout.item_for_customer_adpter, receiveHolder.addChild, false);
                    TextView newtextView = (TextView) view.findViewById(R.id.tv_item_for_customer_adpter);
                    newtextView.setText((n + 1) + "、" + model.getOnClickList().get(n));
                    final int mposition = n;
                    newtextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customerServiceActivity.send(model.getOnClickList().get(mposition));
                        }
                    });
                    receiveHolder.addChild.addView(view);
                }
            }
            else {
                receiveHolder.tv_haschild.setVisibility(View.GONE);
                receiveHolder.addChild.setVisibility(View.GONE);
            }
        } else {
            // Any holder that is not a receiveHolder is treated as a sendHolder. This holds
            // because onCreateViewHolder creates only these two classes.
            sendHolder sendHolder = (sendHolder) viewHolder;
            sendHolder.tv_send.setText(model.getContent());
            sendHolder.tv_send_time.setText(model.getDateStr());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only TYPE_RECEIVE maps to the receive layout; every other type uses the send layout.
        if (mDatas.get(position).getType() == CustomerModel.Type.TYPE_RECEIVE)
            return receive;
        else
            return send;
    }

    private class sendHolder extends RecyclerView.ViewHolder {
        TextView tv_send;
        TextView tv_send_time;

        public sendHolder(View itemView) {
            super(itemView);
            tv_send = (TextView) itemView.findViewById(R.id.tv_send_msg);
            tv_send_time = (TextView) itemView.findViewById(R.id.tv_send_time);
        }
    }

    private class receiveHolder extends RecyclerView.ViewHolder {
        TextView tv_receive_msg;
        TextView tv_has_title;
        TextView tv_receive_time;
        TextView tv_haschild;// 判断是否具有子项
        LinearLayout addChild;
        LinearLayout addWelcome;
        /**
         * These are the text colours taken from the inflated layout before any bind changes them.
         * They are used to undo the blue of titled messages.
         */
        ColorStateList defaultMsgColors;
        public receiveHolder(View itemView) {
            super(itemView);
            tv_receive_msg = (TextView) itemView.findViewById(R.id.tv_receive_msg);
            defaultMsgColors = tv_receive_msg.getTextColors();
            tv_has_title = (TextView) itemView.findViewById(R.id.tv_has_title);
            tv_receive_time = (TextView) itemView.findViewById(R.id.tv_receive_time);
            tv_haschild = (TextView)itemView.findViewById(R.id.tv_haschild);
            addChild = (LinearLayout) itemView.findViewById(R.id.ll_add_child);
            addWelcome = (LinearLayout) itemView.findViewById(R.id.ll_add_welcome);
        }
    }




}
