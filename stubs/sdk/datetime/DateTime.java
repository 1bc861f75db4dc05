// Stand-in for the datetime library's DateTime: a date and time over java.util.Calendar (default time zone).
package datetime;

import java.util.Calendar;
import java.util.Date;

public class DateTime {

    private final Calendar calendar = Calendar.getInstance();

    public DateTime(Date date) {
        calendar.setTime(date);
    }

    public void setHour(int hour) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
    }

    public void setMinute(int minute) {
        calendar.set(Calendar.MINUTE, minute);
    }

    public void addDay(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public boolean isBefore(DateTime other) {
        return calendar.before(other.calendar);
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }
}
