/*
 * Shows a list of monthly balances in a RecyclerView, followed by one footer row holding a
 * disclaimer with a clickable feedback email. Positions 0 to size-1 use view type 0 (month name
 * and formatted amount) and position size uses type 1. Each created holder is stored as its own
 * view's tag. A shared click listener, set on attach and removed on detach, reads that tag and
 * reports the balance at the holder's current position to the callback. The footer text is set
 * once at creation rather than on bind.
 */
package com.cytadex.carpool.balance;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.carpool.R;
import com.cytadex.commons.utils.FileUtils;
import com.cytadex.commons.utils.LocaleUtils;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.StringUtils;

import java.util.Calendar;
import java.util.List;

class TotalBalanceAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives user actions from the list; the constructor requires a non-null instance.
     */
    interface MonthAdapterCallback {

        /**
         * Indicate that a balance for some month has been selected
         *
         * @param balance selected balance. Contains month and balance amount
         */
        void onBalanceSelected(@NonNull MonthlyBalance balance);

        /**
         * User have asked to send feedback, e.g, by clicking on email address
         */
        void onFeedbackRequested();
    }

    /**
     * Shared by every row; only views tagged with an ItemViewHolder react, so clicks on the
     * footer, tagged with a FooterViewHolder, are ignored.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object tag = v.getTag();
            if (tag instanceof TotalBalanceAdapter.ItemViewHolder) {
                ItemViewHolder holder = (ItemViewHolder) tag;
                onItemClicked(holder);
            }
        }
    };

    /**
     * Stored as given, not copied, so the adapter reads the caller's list directly.
     */
    private List<MonthlyBalance> balances;
    private MonthAdapterCallback callback;

    /**
     * Constructor of {@link TotalBalanceAdapter}
     *
     * @param balances list of monthly balance objects
     */
    TotalBalanceAdapter(@NonNull List<MonthlyBalance> balances, @NonNull MonthAdapterCallback monthAdapterCallback) {
        this.balances = balances;
        this.callback = Preconditions.checkNotNull(monthAdapterCallback, "monthAdapterCallback");
    }

    /**
     * Inserts the feedback email into the disclaimer text and makes that email substring clickable
     * in blue. A click first notifies the callback, then builds an email intent with the feedback
     * subject addressed to that email. The intent is started only if some activity resolves it.
     */
    private void bindFooter(final @NonNull FooterViewHolder holder) {
        final Context context = holder.itemView.getContext();
        final String feedbackEmail = context.getString(R.string.feedback_email);
        final String disclaimerText =
                context.getString(R.string.carpool_driver_balance_history_disclaimer, feedbackEmail);
        holder.disclaimer.setText(disclaimerText);

        StringUtils.setClickableText(holder.disclaimer, feedbackEmail, ContextCompat.getColor(context, R.color.blue), new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFeedbackRequested();
                }

                Intent intent = FileUtils.createEmailIntent(context.getString(R.string.feedback_email_subject),
                        null, new String[]{context.getString(R.string.feedback_email)});
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns early when the holder has no position, for example while its row is being removed,
     * because indexing the list with NO_POSITION (-1) would fail.
     */
    private void onItemClicked(@Nullable ItemViewHolder holder) {
        if (callback == null || holder == null) {
            return;
        }

        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        final MonthlyBalance balance = balances.get(adapterPosition);
        if (balance != null) {
            callback.onBalanceSelected(balance);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 3 balances give 4 rows, and a null list gives the footer
        // alone.
        return balances != null ? balances.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The index just past the last balance is the footer: with 3 balances, position 3 returns
        // 1 and positions 0 to 2 return 0.
        if (balances != null && position == balances.size()) {
            return 1;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final int viewType = getItemViewType(position);

        switch (viewType) {
            // Shows the full month name, localized with the locale from LocaleUtils, taken from
            // the balance's millisecond timestamp, and the amount from formatAmount.
            case 0:
                MonthlyBalance balance = balances.get(position);
                ItemViewHolder holder = (ItemViewHolder) viewHolder;

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(balance.getMonthMillis());
                holder.monthName.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG,
                        LocaleUtils.getLocale(viewHolder.itemView.getContext())));

                holder.balance.setText(balance.getMonthlyBalance().formatAmount());
                break;
            // The footer needs no per-position binding because bindFooter set its text when the
            // holder was created.
            case 1:
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 0:
                viewHolder = ItemViewHolder.create(parent);
                break;
            case 1:
                FooterViewHolder footerViewHolder = FooterViewHolder.create(parent);
                viewHolder = footerViewHolder;

                bindFooter(footerViewHolder);
                break;
            default:
                throw new IllegalStateException("Unknown view type: " + viewType);
        }

        // The tag lets the shared click listener recover the holder from the clicked view.
        viewHolder.itemView.setTag(viewHolder);

        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The listener is present only while a view is attached and is cleared on detach.
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.setOnClickListener(null);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.month_name)
        TextView monthName;

        @BindView(R.id.balance)
        TextView balance;

        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @NonNull
        static ItemViewHolder create(ViewGroup parent) {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.month_balance_row, parent, false);

            return new ItemViewHolder(itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.disclaimer)
        TextView disclaimer;

        private FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @NonNull
        static FooterViewHolder create(ViewGroup parent) {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.total_balance_footer, parent, false);

            return new FooterViewHolder(itemView);
        }
    }
}
