/*
 * Holds two fixed tables of quarter-hour time strings and, once init has filled them, turns slot
 * indices into "H:mm:ss" strings and time strings back into indices. getTimeStr, getWorkPart and
 * getWeekPart read only the index-to-string tables, while checkTime reads the reverse maps to
 * compare a configured range with a user's range. All four tables are static and shared, so init
 * must run before any lookup. Until then every get returns null, the pair methods return nulls,
 * and checkTime's conversions fail into their catch blocks.
 */
package com.elletra.sxll.util;

import android.support.v4.util.Pair;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps 15-minute slot indices, starting at 1, to "H:mm:ss" strings and back. Workday slots
 * (workTimes, workMap) run from 16:00 to 21:00, 21 slots. Weekend slots (weekTimes, weekMap) run
 * from 8:00 to 21:00, 53 slots. Index n is the first time plus (n-1)*15 minutes, so workTimes 5 is
 * "17:00:00" and weekTimes 33 is "16:00:00".
 */
public class LocalTimeConvertUtil {

    /**
     * Workday slot strings. The fields are plain static, not final, so reassigning one after init
     * leaves the tables holding the old string.
     */
    static String t1 = "16:00:00";
    static String t2 = "16:15:00";
    static String t3 = "16:30:00";
    static String t4 = "16:45:00";
    static String t5 = "17:00:00";
    static String t6 = "17:15:00";
    static String t7 = "17:30:00";
    static String t8 = "17:45:00";
    static String t9 = "18:00:00";
    static String t10 = "18:15:00";
    static String t11 = "18:30:00";
    static String t12 = "18:45:00";
    static String t13 = "19:00:00";
    static String t14 = "19:15:00";
    static String t15 = "19:30:00";
    static String t16 = "19:45:00";
    static String t17 = "20:00:00";
    static String t18 = "20:15:00";
    static String t19 = "20:30:00";
    static String t20 = "20:45:00";
    static String t21 = "21:00:00";

    /**
     * Weekend slot strings. Hours before 10 have no leading zero, so text such as "08:00:00" is
     * not a key in weekMap and will not be found.
     */
    static String w1 = "8:00:00";
    static String w2 = "8:15:00";
    static String w3 = "8:30:00";
    static String w4 = "8:45:00";
    static String w5 = "9:00:00";
    static String w6 = "9:15:00";
    static String w7 = "9:30:00";
    static String w8 = "9:45:00";
    static String w9 = "10:00:00";
    static String w10 = "10:15:00";
    static String w11 = "10:30:00";
    static String w12 = "10:45:00";

    static String w13 = "11:00:00";
    static String w14 = "11:15:00";
    static String w15 = "11:30:00";
    static String w16 = "11:45:00";
    static String w17 = "12:00:00";
    static String w18 = "12:15:00";
    static String w19 = "12:30:00";
    static String w20 = "12:45:00";

    static String w21 = "13:00:00";
    static String w22 = "13:15:00";
    static String w23 = "13:30:00";
    static String w24 = "13:45:00";
    static String w25 = "14:00:00";
    static String w26 = "14:15:00";
    static String w27 = "14:30:00";
    static String w28 = "14:45:00";

    static String w29 = "15:00:00";
    static String w30 = "15:15:00";
    static String w31 = "15:30:00";
    static String w32 = "15:45:00";
    static String w33 = "16:00:00";
    static String w34 = "16:15:00";
    static String w35 = "16:30:00";
    static String w36 = "16:45:00";

    static String w37 = "17:00:00";
    static String w38 = "17:15:00";
    static String w39 = "17:30:00";
    static String w40 = "17:45:00";
    static String w41 = "18:00:00";
    static String w42 = "18:15:00";
    static String w43 = "18:30:00";
    static String w44 = "18:45:00";

    static String w45 = "19:00:00";
    static String w46 = "19:15:00";
    static String w47 = "19:30:00";
    static String w48 = "19:45:00";
    static String w49 = "20:00:00";
    static String w50 = "20:15:00";
    static String w51 = "20:30:00";
    static String w52 = "20:45:00";

    static String w53 = "21:00:00";

    /**
     * Index-to-string tables: workTimes holds keys 1 to 21 and weekTimes holds keys 1 to 53.
     * SparseArray.get returns null for any key outside that range, including 0.
     */
    private static SparseArray<String> workTimes = new SparseArray<>();
    private static SparseArray<String> weekTimes = new SparseArray<>();
    /**
     * String-to-index tables, the reverse of the SparseArrays. A lookup matches only on exact
     * text, so a time written in another format returns null.
     */
    private static Map<String,Integer> weekMap = new HashMap<>();
    private static Map<String,Integer> workMap = new HashMap<>();

    /**
     * Fills all four tables. A second call puts the same pairs again, so the contents stay the
     * same.
     */
    public static void init() {
        workTimes.put(1, t1);
        workTimes.put(2, t2);
        workTimes.put(3, t3);
        workTimes.put(4, t4);
        workTimes.put(5, t5);
        workTimes.put(6, t6);
        workTimes.put(7, t7);
        workTimes.put(8, t8);
        workTimes.put(9, t9);
        workTimes.put(10, t10);
        workTimes.put(11, t11);
        workTimes.put(12, t12);
        workTimes.put(13, t13);
        workTimes.put(14, t14);
        workTimes.put(15, t15);
        workTimes.put(16, t16);
        workTimes.put(17, t17);
        workTimes.put(18, t18);
        workTimes.put(19, t19);
        workTimes.put(20, t20);
        workTimes.put(21, t21);

        weekTimes.put(1, w1);
        weekTimes.put(2, w2);
        weekTimes.put(3, w3);
        weekTimes.put(4, w4);
        weekTimes.put(5, w5);
        weekTimes.put(6, w6);
        weekTimes.put(7, w7);
        weekTimes.put(8, w8);
        weekTimes.put(9, w9);
        weekTimes.put(10, w10);
        weekTimes.put(11, w11);
        weekTimes.put(12, w12);
        weekTimes.put(13, w13);
        weekTimes.put(14, w14);
        weekTimes.put(15, w15);
        weekTimes.put(16, w16);
        weekTimes.put(17, w17);
        weekTimes.put(18, w18);
        weekTimes.put(19, w19);
        weekTimes.put(20, w20);
        weekTimes.put(21, w21);
        weekTimes.put(22, w22);
        weekTimes.put(23, w23);
        weekTimes.put(24, w24);
        weekTimes.put(25, w25);
        weekTimes.put(26, w26);
        weekTimes.put(27, w27);
        weekTimes.put(28, w28);
        weekTimes.put(29, w29);
        weekTimes.put(30, w30);
        weekTimes.put(31, w31);
        weekTimes.put(32, w32);
        weekTimes.put(33, w33);
        weekTimes.put(34, w34);
        weekTimes.put(35, w35);
        weekTimes.put(36, w36);
        weekTimes.put(37, w37);
        weekTimes.put(38, w38);
        weekTimes.put(39, w39);
        weekTimes.put(40, w40);
        weekTimes.put(41, w41);
        weekTimes.put(42, w42);
        weekTimes.put(43, w43);
        weekTimes.put(44, w44);
        weekTimes.put(45, w45);
        weekTimes.put(46, w46);
        weekTimes.put(47, w47);
        weekTimes.put(48, w48);
        weekTimes.put(49, w49);
        weekTimes.put(50, w50);
        weekTimes.put(51, w51);
        weekTimes.put(52, w52);
        weekTimes.put(53, w53);


        // The reverse maps let checkTime turn configured time strings into slot indices, so that
        // ranges can be compared as integers.
        weekMap.put(w1, 1);
        weekMap.put(w2, 2);
        weekMap.put(w3, 3);
        weekMap.put(w4, 4);
        weekMap.put(w5, 5);
        weekMap.put(w6, 6);
        weekMap.put(w7, 7);
        weekMap.put(w8, 8);
        weekMap.put(w9, 9);
        weekMap.put(w10, 10);
        weekMap.put(w11, 11);
        weekMap.put(w12, 12);
        weekMap.put(w13, 13);
        weekMap.put(w14, 14);
        weekMap.put(w15, 15);
        weekMap.put(w16, 16);
        weekMap.put(w17, 17);
        weekMap.put(w18, 18);
        weekMap.put(w19, 19);
        weekMap.put(w20, 20);
        weekMap.put(w21, 21);
        weekMap.put(w22, 22);
        weekMap.put(w23, 23);
        weekMap.put(w24, 24);
        weekMap.put(w25, 25);
        weekMap.put(w26, 26);
        weekMap.put(w27, 27);
        weekMap.put(w28, 28);
        weekMap.put(w29, 29);
        weekMap.put(w30, 30);
        weekMap.put(w31, 31);
        weekMap.put(w32, 32);
        weekMap.put(w33, 33);
        weekMap.put(w34, 34);
        weekMap.put(w35, 35);
        weekMap.put(w36, 36);
        weekMap.put(w37, 37);
        weekMap.put(w38, 38);
        weekMap.put(w39, 39);
        weekMap.put(w40, 40);
        weekMap.put(w41, 41);
        weekMap.put(w42, 42);
        weekMap.put(w43, 43);
        weekMap.put(w44, 44);
        weekMap.put(w45, 45);
        weekMap.put(w46, 46);
        weekMap.put(w47, 47);
        weekMap.put(w48, 48);
        weekMap.put(w49, 49);
        weekMap.put(w50, 50);
        weekMap.put(w51, 51);
        weekMap.put(w52, 52);
        weekMap.put(w53, 53);

        workMap.put(t1,1);
        workMap.put(t2,2);
        workMap.put(t3,3);
        workMap.put(t4,4);
        workMap.put(t5,5);
        workMap.put(t6,6);
        workMap.put(t7,7);
        workMap.put(t8,8);
        workMap.put(t9,9);
        workMap.put(t10,10);
        workMap.put(t11,11);
        workMap.put(t12,12);
        workMap.put(t13,13);
        workMap.put(t14,14);
        workMap.put(t15,15);
        workMap.put(t16,16);
        workMap.put(t17,17);
        workMap.put(t18,18);
        workMap.put(t19,19);
        workMap.put(t20,20);
        workMap.put(t21,21);
    }

    /**
     * Looks up the two tables independently, one index each. For example, (5, 33) gives
     * ("17:00:00", "16:00:00"), and an unknown index gives null in its half of the pair.
     */
    public static Pair<String, String> getTimeStr(int tIndex, int wIndex) {
        String s = workTimes.get(tIndex);
        String w = weekTimes.get(wIndex);
        return new Pair<String, String>(s, w);
    }

    /**
     * 根据两个下标获取工作日时段的起止时间（按下标从小到大）
     * */
    public static Pair<String, String> getWorkPart(int start, int end) {
        // The swap keeps the earlier slot first, so getWorkPart(9, 1) gives ("16:00:00",
        // "18:00:00").
        if (start > end) {
            int tmp = start;
            start = end;
            end = tmp;
        }
        String s = workTimes.get(start);
        String e = workTimes.get(end);
        return new Pair<>(s, e);
    }

    /**
     * 根据两个下标获取周末时段的起止时间（按下标从小到大）
     * */
    public static Pair<String, String> getWeekPart(int start, int end) {
        // Same ordering rule on the weekend table, so getWeekPart(53, 1) gives ("8:00:00",
        // "21:00:00").
        if (start > end) {
            int tmp = start;
            start = end;
            end = tmp;
        }
        String s = weekTimes.get(start);
        String e = weekTimes.get(end);
        return new Pair<>(s, e);
    }

    /**
     * 检查设置的时段与用户时段是否冲突，冲突时返回 (周, 天)，否则返回 null
     * */
    public static Pair<String, String> checkTime(
            String workConfig,
            String weekConfig,
            String daysConfig,
            String weeks,
            List<String> weekList,
            List<String> dayList,
            List<String> workUserTimeList,
            List<String> weekUserTimeList
    ) {
        // Each config is expected as "start,end" time strings. With fewer than two parts, the
        // index access below throws, and the catch leaves that range at 0.
        String[] workParts = workConfig.split(",");
        String[] weekParts = weekConfig.split(",");

        // All bounds start at 0 and stay 0 when a parse fails. A (0,0) range can never pass the
        // strict overlap test, so only the equality branch can match it.
        int userWorkStart = 0;
        int userWeekStart = 0;
        int userWorkEnd = 0;
        int userWeekEnd = 0;
        int workStart = 0;
        int weekStart = 0;
        int workEnd = 0;
        int weekEnd = 0;

        try {
            // An unknown string makes workMap.get return null, and unboxing that null throws,
            // which the catch handles. min/max accept either order: "17:00:00,16:00:00" gives 5
            // and 1, so workStart is 1 and workEnd is 5.
            int start = workMap.get(workParts[0]);
            int end = workMap.get(workParts[1]);
            workStart = Math.min(start, end);
            workEnd = Math.max(start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int start = weekMap.get(weekParts[0]);
            int end = weekMap.get(weekParts[1]);
            weekStart = Math.min(start, end);
            weekEnd = Math.max(start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The user lists hold slot indices as decimal text, not time strings. Non-numeric
            // text, fewer than two entries or a null list all end in the catch.
            int first = Integer.parseInt(workUserTimeList.get(0));
            int second = Integer.parseInt(workUserTimeList.get(1));
            userWorkStart = Math.min(first, second);
            userWorkEnd = Math.max(first, second);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int first = Integer.parseInt(weekUserTimeList.get(0));
            int second = Integer.parseInt(weekUserTimeList.get(1));
            userWeekStart = Math.min(first, second);
            userWeekEnd = Math.max(first, second);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no weeks or no days to check, nothing can clash.
        if (null == weekList || null == dayList) {
            return null;
        }

        // Entries of weekList are compared with the digits taken from weeks as exact text, so "10"
        // matches but "010" does not.
        for (String week : weekList) {
            // weeks is the chosen weeks' text, e.g. "第10,12周"; an owned week clashes only when it is
            // one of those numbers. The first matching (week, day) in list order is returned.
            if (Arrays.asList(weeks.replaceAll("[^0-9,]", "").split(",")).contains(week)) {
                // Days are tried in list order, and the first day that clashes in the current week
                // is returned.
                for (String day : dayList) {
                    // 非周末或未配置的天按工作日时段比较，配置中的周六/周日按周末时段比较
                    if ((!day.equals("6") && !day.equals("7")) || !daysConfig.contains(day)) {
                        // This check drops unconfigured days completely. That covers weekdays not
                        // in daysConfig and also Saturday or Sunday when missing from it. contains
                        // is a substring test on the raw config string.
                        if (daysConfig.contains(day)) {
                            // The equality test is needed for one-slot ranges. Config (5,5)
                            // against user (5,5) fails the strict test below (5 < 5 is false), but
                            // it matches here.
                            if (workStart == userWorkStart && workEnd == userWorkEnd) {
                                return new Pair<>(week, day);
                            } else if (workStart < userWorkEnd && workEnd > userWorkStart) {
                                return new Pair<>(week, day);
                            }
                        }
                    } else {
                        // The same two tests run on weekend indices. For example, config 33..41
                        // (16:00 to 18:00) against user 37..45 clashes.
                        if (weekStart == userWeekStart && weekEnd == userWeekEnd) {
                            return new Pair<>(week, day);
                        } else if (weekStart < userWeekEnd && weekEnd > userWeekStart) {
                            return new Pair<>(week, day);
                        }
                    }
                }
            }
        }

        // Returned when no listed week and day pair clashes.
        return null;
    }
}
