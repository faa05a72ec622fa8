/*
 * Date and time helpers: today's date as a yyyyMMdd string for once-a-day refresh checks, clock
 * strings turned into long counts for a time-window test, a weekday index, membership expiry
 * checks on yyyyMMdd strings, and a once-per-day permission prompt gate. compareIsNeedShow shares
 * state with SharedPreferencesUtil, reading and rewriting the stored permission timestamp.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtil {
    private static TimeUtil instance;

    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000.
     */
    private static final long COMPARE_TIME = 24 * 60 * 60 * 1000;

    private void TimeUtil(){}

    public static TimeUtil getInstance(){
        if (instance == null){
            instance = new TimeUtil();
        }
        return instance;
    }

    public void saveTime(Context context){
        String time = getTime();
    }

    /*
    *  获取时间日期
    * */
    public String getTime(){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date();
        String curDateStr = format.format(curDate);
        return curDateStr;
    }

    /*
    * 比较时间是否和保存的时间相同，如果不同就需要刷新数据
    * */
    public boolean compareSaveTime(String lastRefreshTime){
        String currentTime = getTime();

        // A null or empty last refresh time means none was recorded, so a refresh is reported as
        // needed.
        if (TextUtils.isEmpty(lastRefreshTime)){
            return true;
        }
        // Both are yyyyMMdd strings, so any change of calendar day makes them differ and returns
        // true.
        return !lastRefreshTime.equals(currentTime);
    }

    //判断当前时间是否在指定时间段内
    public  boolean isBetween(String delayTime,String delayPlayingTime) {
        long currentTime = getCurrentTime();
        long delayT = getTimeLong(delayTime);
        long delayP = getTimeLong(delayPlayingTime);
        // Inclusive at both ends; the window does not wrap past midnight, so a start later than
        // the end never matches.
        return currentTime >= delayT && currentTime <= delayP;
    }

    //判断当前时间对应在周几（周一为0，周日为6）
    public int getWeekDay() {
        int week;
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int wDay = c.get(Calendar.DAY_OF_WEEK);

        // Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7; Sunday maps to 6 and the rest
        // shift down by 2, e.g. Monday 2 gives 0 and Saturday 7 gives 5.
        if (wDay == 1) {
            week = 6;
        }else{
            week = wDay - 2;
        }

        return week;
    }

    //获取时分
    private long   getCurrentTime(){
        Date nowDate = new Date();
        // The HH:mm text has two parts, so getTimeLong handles it in its two-part branch.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String nowTime = simpleDateFormat.format(nowDate);

        long time = getTimeLong(nowTime);
        return time;
    }

    private long getTimeLong(String time){
        String[] str = time.split(":");
        long hour;
        long minute;
        long second;
        long totalTime = 0;

        // Two parts: the first is multiplied by 60,000 and the second by 1,000, so "18:30" gives
        // 18*60000 + 30*1000 = 1,110,000.
        if (str.length == 2){
             hour = (Integer.parseInt(str[0]))*1000*60;
             second = hour + (Integer.parseInt(str[1]))*1000;
             return second;
        }

        // Three parts count as hours, minutes and seconds: "01:02:03" gives 3,600,000 + 120,000 +
        // 3,000 = 3,723,000.
        if (str.length == 3){
             hour = (Integer.parseInt(str[0]))*1000*60*60;
             minute = hour + (Integer.parseInt(str[1]))*1000*60;
             second = minute  + (Integer.parseInt(str[2]))*1000;
             return second;
        }
        // Any other part count, such as "" or "12", yields 0; non-numeric parts throw
        // NumberFormatException.
        return totalTime;
    }

    private String getFutureDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date();
        String curDateStr = format.format(curDate);

        Calendar dateOne = new GregorianCalendar();
        dateOne.setTime(curDate);
        // Twenty years past today, the point beyond which isForeverVip treats an expiry as
        // permanent.
        dateOne.add(Calendar.YEAR,20);
        String futureDate = format.format(dateOne.getTime());
        return futureDate;
    }

    public boolean compareVipIsValid(String vipDuration){
        if (TextUtils.isEmpty(vipDuration)){
            return false;
        }
        // Removing the dashes turns yyyy-MM-dd into an eight-digit yyyyMMdd number, and such
        // numbers sort in the same order as the dates.
        if (vipDuration.contains("-")){
            vipDuration = vipDuration.replaceAll("-","");
        }

        int vip = Integer.parseInt(vipDuration);
        int currentTime = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CANADA).format(new Date()));
        // Strictly greater, so an expiry equal to today already counts as expired.
        if (vip > currentTime){
            return true;
        }
        return false;
    }

    public boolean compareIsNeedShow(Context context){
       long lastTIme = SharedPreferencesUtil.getInstance().getIsRequestPermissionLastTime(context);

        long current = System.currentTimeMillis();

        LogUtils.d("permission-----lastTIme ---》"+lastTIme+"current="+current);

        // A stored -1 turns the prompt off for good, since the method returns before the timestamp
        // is refreshed.
        if (-1 == lastTIme){
            return false;
        }
       // At least one day has passed, so now is stored and the next true comes a full day later;
       // with the default 0, the first call always passes.
       if ((current - lastTIme) >= COMPARE_TIME ){
           SharedPreferencesUtil.getInstance().setIsRequestPermissionLastTime(context, System.currentTimeMillis());
           return true;
       }
        return false;
    }

    public boolean  isForeverVip(String vipDuration){
        if (TextUtils.isEmpty(vipDuration)){
            return false;
        }

        if (vipDuration.contains("-")){
            vipDuration = vipDuration.replaceAll("-","");
        }

        int vip = Integer.parseInt(vipDuration);
        int currentTime = Integer.parseInt(getFutureDate());
        // Only an expiry more than twenty years out counts; dashes and bad input are handled as in
        // compareVipIsValid.
        if (vip > currentTime){
            return true;
        }
        return false;
    }
}
