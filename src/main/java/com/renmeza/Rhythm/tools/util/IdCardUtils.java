/*
 * Validates identity card numbers of 15 or 18 characters and holds no instance state.
 * isValidIdCard dispatches on length to isValid15 or isValid18. Both paths check that the text is
 * digits, that the first two characters are in the fixed prefix list, and that the embedded birth
 * date is a real calendar date. The 18-character path also turns its first 17 digits into ints and
 * forms a weighted sum with the fixed weights. It then compares the last character with the
 * character checkDigit picks from that sum modulo 11.
 */
package com.renmeza.Rhythm.tools.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public abstract class IdCardUtils {

    /**
     * Two-digit prefixes accepted as the first two characters of either format; isAreaCode checks
     * membership by comparing against each string in turn.
     */
    private static String[] areaCodes = {"11", "12", "13", "14", "15", "21", "22", "23", "31",
            "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63",
            "64", "65", "71", "81", "82", "91"};

    /**
     * One weight per position of the first 17 digits; weightedSum multiplies digit i by
     * weights[i].
     */
    private static int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};


    private static boolean isAreaCode(String code) {
        for (String areaCode : areaCodes) {
            if (areaCode.equals(code))
                return true;
        }
        return false;
    }

    private static int weightedSum(int[] numbers) {
        // Returns 0 when the lengths differ; isValid18 always passes 17 digits, which matches the
        // 17 weights.
        if (weights.length != numbers.length)
            return 0;

        int sum = 0;
        for (int i = 0; i < numbers.length; i++) {
            // The inner loop only adds when j equals i, so the result is the sum of digits[i] *
            // weights[i] over all i.
            for (int j = 0; j < weights.length; j++) {
                if (i == j)
                    sum += numbers[i] * weights[j];
            }
        }

        return sum;
    }

    public static boolean isValid18(String idCard) {
        if (idCard == null)
            return false;
        else if (idCard.length() != 18)
            return false;
        else {
            // Only the first 17 characters must be digits; the 18th may be a letter and is checked
            // against the computed code below.
            String c1_17 = idCard.substring(0, 17);
            if (!isDigits(c1_17))
                return false;
            else {
                String code = idCard.substring(0, 2);
                if (!isAreaCode(code))
                    return false;
                else {
                    // Characters 7 to 14 hold the birth date as yyyyMMdd.
                    String birthday = idCard.substring(6, 14);
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
                    try {
                        // The round trip rejects impossible dates: the default lenient parser
                        // turns 19990230 into March 2, which formats as 19990302 and no longer
                        // equals the input.
                        String date = fmt.format(fmt.parse(birthday));
                        if (!date.equals(birthday))
                            return false;
                    } catch (ParseException e) {
                        return false;
                    }
                    String last = idCard.substring(17, 18);

                    //计算18位校验码
                    char[] chr17 = c1_17.toCharArray();
                    int[] digits = toDigits(chr17);
                    int sum = weightedSum(digits);
                    // Example: a weighted sum of 13 gives 13 % 11 = 2, so the expected last
                    // character is x.
                    String expectedLast = checkDigit(sum);

                    // For the non-negative sums built from digits, expectedLast is never null;
                    // equalsIgnoreCase lets an upper-case X match the lower-case x.
                    if (null == expectedLast)
                        return false;
                    else
                        return last.equalsIgnoreCase(expectedLast);
                }
            }
        }
    }


    public static boolean isValid15(String idCard) {
        if (idCard == null)
            return false;
        else if (idCard.length() != 15)
            return false;
        else {
            // Unlike the 18-character form, all 15 characters must be digits and there is no check
            // character.
            if (!isDigits(idCard))
                return false;
            else {
                String code = idCard.substring(0, 2);
                if (!isAreaCode(code))
                    return false;
                else {
                    // Characters 7 to 12 hold the birth date with a two-digit year, validated by
                    // the same parse-and-format round trip.
                    String birthday = idCard.substring(6, 12);
                    SimpleDateFormat fmt = new SimpleDateFormat("yyMMdd");
                    try {
                        String date = fmt.format(fmt.parse(birthday));
                        return date.equals(birthday);
                    } catch (ParseException e) {
                        return false;
                    }
                }
            }
        }
    }

    private static boolean isDigits(String text) {
        // The pattern also matches an empty string; callers only pass substrings of fixed, nonzero
        // length.
        return text.matches("^[0-9]*$");
    }

    public static boolean isValidIdCard(String idCard) {
        // Every length other than 15 goes to isValid18, which rejects any length that is not 18.
        if (idCard == null || "".equals(idCard))
            return false;
        else if (idCard.length() == 15)
            return isValid15(idCard);
        else
            return isValid18(idCard);
    }

    private static String checkDigit(int sum) {
        String checkChar = null;
        // Each remainder from 0 to 10 has a case, so null is returned only for a negative sum.
        switch (sum % 11) {
            case 0:
                checkChar = "1";
                break;
            case 1:
                checkChar = "0";
                break;
            case 2:
                checkChar = "x";
                break;
            case 3:
                checkChar = "9";
                break;
            case 4:
                checkChar = "8";
                break;
            case 5:
                checkChar = "7";
                break;
            case 6:
                checkChar = "6";
                break;
            case 7:
                checkChar = "5";
                break;
            case 8:
                checkChar = "4";
                break;
            case 9:
                checkChar = "3";
                break;
            case 10:
                checkChar = "2";
                break;
        }
        return checkChar;
    }

    private static int[] toDigits(char[] chars) {
        int[] digits = new int[chars.length];
        int i = 0;
        for (char c : chars)
            digits[i++] = Integer.parseInt(String.valueOf(c));
        return digits;
    }
}
