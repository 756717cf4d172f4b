/*
 * Binds a list of CheckBoxItem entries into a RecyclerView, each row showing the item's text and a
 * checkbox set from its stored state. Taps on the row and taps on the checkbox are reported
 * separately to one OnItemClickListener, along with the row's adapter position.
 */
package com.brivirix.english.muslim;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class CheckBoxAdapter extends RecyclerView.Adapter<CheckBoxAdapter.ExampleViewHolder> {

    /**
     * Handed to each holder when it is created, so setOnItemClickListener has to be called before
     * rows are made; later calls do not reach existing holders.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onCheckBoxClick(int position);

    }

    /**
     * The list passed in is kept as is, not copied, so changes to it appear once the adapter is
     * notified.
     */
    private ArrayList<CheckBoxItem> checkBoxItems;

    public CheckBoxAdapter(ArrayList<CheckBoxItem> checkBoxItems) {
        this.checkBoxItems = checkBoxItems;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_item, parent, false);
        ExampleViewHolder evh = new ExampleViewHolder(v, mListener);
        TextView mTextView = v.findViewById(R.id.idTextViewCheckBox);

        return evh;
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        CheckBoxItem currentItem = checkBoxItems.get(position);

        holder.checkBoxTextView.setText(currentItem.getCheckBoxText());
        // The checkbox is set from the item on every bind, so a recycled row shows this item's
        // state rather than the previous one's.
        holder.checkBox.setChecked(currentItem.isCheckBoxState());
    }

    @Override
    public int getItemCount() {
        return checkBoxItems.size();
    }

    public static class ExampleViewHolder extends RecyclerView.ViewHolder {
        public TextView checkBoxTextView;
        public CheckBox checkBox;

        /**
         * listener may be null, and each click handler checks it before use.
         */
        public ExampleViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            checkBoxTextView = itemView.findViewById(R.id.idTextViewCheckBox);
            checkBox = itemView.findViewById(R.id.checkbox);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition gives NO_POSITION while the row is being removed or
                        // the data awaits layout; such taps are dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }
                    }
                }
            });

            // The checkbox tap only reports the position; the listener decides what happens to the
            // item's stored state.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onCheckBoxClick(position);
                        }
                    }
                }
            });
        }
    }

}
