package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Locale;

/**
 * One row per year, counted from the base year read from the calendar. Position 0 is that base
 * year.
 */
public class YearAdapter extends RecyclerView.Adapter {
    public final MaterialCalendar<?> calendar;

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public YearViewHolder(TextView textView) {
            super(textView);
            this.label = textView;
        }
    }

    public YearAdapter(MaterialCalendar<?> materialCalendar) {
        this.calendar = materialCalendar;
    }

    /**
     * indexOfYear and yearAt are inverses. With base year B, year B+5 is position 5, and position
     * 5 is year B+5.
     */
    public int indexOfYear(int i) {
        return i - this.calendar.b2().k().p;
    }

    public int yearAt(int i) {
        return this.calendar.b2().k().p + i;
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new YearViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(mw1.mtrl_calendar_year, viewGroup, false));
    }

    public void bindYear(YearViewHolder yearViewHolder, int i) {
        int yearAt = yearAt(i);
        // Formats with the default locale so the digits follow the device locale.
        yearViewHolder.label.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(yearAt)));
        TextView textView = yearViewHolder.label;
        textView.setContentDescription(q20.e(textView.getContext(), yearAt));
        ul styles = this.calendar.c2();
        tl itemStyle = fw2.i().get(1) == yearAt ? styles.f : styles.d;
        this.calendar.e2();
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindYear((YearViewHolder) holder, i);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the calendar, not from a stored list.
        return this.calendar.b2().m();
    }
}
