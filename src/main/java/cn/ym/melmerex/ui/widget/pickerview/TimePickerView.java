package cn.ym.melmerex.ui.widget.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器：用Builder配置初始日期和可选范围，show()弹出系统的日期选择框，
 * 选定后回调OnTimeSelectListener
 */
public class TimePickerView {

    /**
     * 选择的内容：年月日
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    private Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(builder.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                selected.clear();
                selected.set(year, month, dayOfMonth);
                builder.date = selected;
                if (builder.listener != null) {
                    Date time = selected.getTime();
                    builder.listener.onTimeSelect(time, view);
                }
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (builder.startDate != null) {
            dialog.getDatePicker().setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            dialog.getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
        }
        dialog.show();
    }

    public static class Builder {
        private Context context;
        private OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private int dividerColor;
        private int contentSize;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean centerLabel;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /**
         * 初始显示的日期
         */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * 可选择的起止日期
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    /**
     * 选定日期后的回调
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}
