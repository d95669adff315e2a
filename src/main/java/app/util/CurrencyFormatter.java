/*
 * Groups digits in threes with "." separators counted from the right, with an optional "Rp "
 * prefix; spaces are stripped before grouping.
 */
package app.util;

public class CurrencyFormatter {



    public static String formatNumber(long number){
        StringBuilder numberStr = new StringBuilder(String.valueOf(number).replace(" ",""));
        // Counts the separators, e.g. "1234567" has length 7, giving 2, inserted at index 1 and
        // then 5 to produce "1.234.567".
        int locationIndex = numberStr.length()/3;
        if(numberStr.length()%3==0){
            // An exact multiple of three needs one fewer separator, so "123456" gets one dot, at
            // index 3: "123.456".
            locationIndex--;
        }
        while(locationIndex>0){
            numberStr.insert(numberStr.length()-locationIndex*3,".");
            locationIndex--;
        }
        return numberStr.toString();
    }

    public static String formatNumberString(String numberString){
        StringBuilder numberStr = new StringBuilder(numberString.replace(" ",""));
        int locationIndex = numberStr.length()/3;
        if(numberStr.length()%3==0){
            locationIndex--;
        }
        while(locationIndex>0){
            numberStr.insert(numberStr.length()-locationIndex*3,".");
            locationIndex--;
        }
        return numberStr.toString();
    }

    public static String formatRupiah(long number){
        return "Rp "+formatNumberString(number+"");
    }

    public static String formatRupiahString(String number){
        return "Rp "+formatNumberString(number);
    }
}
