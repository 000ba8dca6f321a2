/*
 * Four reminder choices. Each carries a text key for its label and computes its due time from the
 * device clock and default time zone at the moment getDate is called.
 */
package com.melriro.core.specific;

import java.util.Calendar;
import java.util.Date;

public enum ReminderTime {
    IN_A_HOUR("reminderPopup_InHour_title"),
    IN_2_HOURS("reminderPopup_In2Hour_title"),
    TONIGHT_AT_9_PM("reminderPopup_TonightAt9pm_title"),
    TOMORROW_AT_9_AM("reminderPopup_TomorrowAt9am_title");

    private String mTextKey;

    ReminderTime(String mTextKey) {
        this.mTextKey = mTextKey;
    }

    public String getTextKey() {
        return mTextKey;
    }

    /**
     * Each of the four constants has its own case, so the null start value is replaced for all of
     * them.
     */
    public Date getDate() {
        Date date = null;
        switch (this) {
            case IN_A_HOUR:
                date = getInAHour();
                break;
            case IN_2_HOURS:
                date = getIn2Hours();
                break;
            case TOMORROW_AT_9_AM:
                date = getTomorrowAt9AM();
                break;
            case TONIGHT_AT_9_PM:
                date = getTonightAt9PM();
                break;
        }
        return date;
    }

    private Date getInAHour() {
        Calendar inAHour = Calendar.getInstance();
        // Adding to HOUR_OF_DAY carries into the date, so 23:30 becomes 00:30 the next day.
        inAHour.add(Calendar.HOUR_OF_DAY, 1);
        return inAHour.getTime();
    }

    private Date getIn2Hours() {
        Calendar in2Hours = Calendar.getInstance();
        in2Hours.add(Calendar.HOUR_OF_DAY, 2);
        return in2Hours.getTime();
    }

    private Date getTomorrowAt9AM() {
        Calendar tomorrowAt9AM = Calendar.getInstance();
        // Calendar resolves the hour from the field set last, so HOUR_OF_DAY 9 decides it over
        // AM_PM. Milliseconds keep their current value, and the day is added only after the time
        // is fixed.
        tomorrowAt9AM.set(Calendar.AM_PM, Calendar.AM);
        tomorrowAt9AM.set(Calendar.HOUR_OF_DAY, 9);
        tomorrowAt9AM.set(Calendar.MINUTE, 0);
        tomorrowAt9AM.set(Calendar.SECOND, 0);
        tomorrowAt9AM.add(Calendar.DAY_OF_YEAR, 1);
        return tomorrowAt9AM.getTime();
    }

    private Date getTonightAt9PM() {
        Calendar tonightAt9PM = Calendar.getInstance();
        // No day is added, so a call at 22:30 returns 21:00 of the same day, 90 minutes in the
        // past.
        tonightAt9PM.set(Calendar.AM_PM, Calendar.PM);
        tonightAt9PM.set(Calendar.HOUR_OF_DAY, 21);
        tonightAt9PM.set(Calendar.MINUTE, 0);
        tonightAt9PM.set(Calendar.SECOND, 0);
        return tonightAt9PM.getTime();
    }
}
