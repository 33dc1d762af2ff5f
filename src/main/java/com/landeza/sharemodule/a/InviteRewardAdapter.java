/*
 * Binds a list of InviteHBBean items into rows inflated from item_new_invite_rv, each showing a
 * title and the reward amount in two text views. Every bind attaches a new InviteItemClickListener
 * to the row's image, so clicks report the position and item id through EventBus. Adapter
 * positions index the list directly, with no header or footer offset.
 */
package com.landeza.sharemodule.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landeza.sharemodule.InviteHBBean;
import com.landeza.sharemodule.R;

import java.util.List;

public class InviteRewardAdapter extends BaseListAdapter<InviteHBBean> {
    private Context context;

    public InviteRewardAdapter(Context context, List<InviteHBBean> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_invite_rv, parent, false);
        return new InviteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InviteViewHolder viewHolder = (InviteViewHolder) holder;
        // A new listener replaces the old one on each bind, so a recycled holder reports its
        // current position.
        viewHolder.image.setOnClickListener(new InviteItemClickListener(this, position));
        viewHolder.title.setText(items.get(position).getTitle());
        if (items.get(position).getReward().doubleValue() != 0.0) {
            String moneyString = String.valueOf(items.get(position).getReward());
            // Keeps only the text before the first dot, e.g. a reward printed as "12.50" shows 12
            // in one view and 12元 in the other.
            String currentMoney = moneyString.substring(0, moneyString.indexOf("."));
            viewHolder.doubleReward.setText("" + currentMoney);
            viewHolder.reward.setText(currentMoney + "元");
        } else {
            // A zero reward blanks both views, which also clears text left over from a recycled
            // row.
            viewHolder.doubleReward.setText("");
            viewHolder.reward.setText("");
        }
    }

    /**
     * The base holder makes the whole row its own click target with an empty handler; only the
     * image posts events.
     */
    private class InviteViewHolder extends BaseViewHolder {
        ImageView image;
        TextView title;
        TextView reward;
        TextView doubleReward;

        public InviteViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fragment_invite_hongbao_layout);
            title = itemView.findViewById(R.id.fragment_invite_hongbao_title);
            reward = itemView.findViewById(R.id.fragment_invite_hongbao_reward);
            doubleReward = itemView.findViewById(R.id.fragment_invite_hongbao_reward_2);
        }
    }
}
