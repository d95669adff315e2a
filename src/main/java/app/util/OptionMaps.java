/*
 * Builds lookup tables from numeric option codes, held as strings, to labels read through
 * ResourceUtils, and maps a chosen label back to its code. Each builder creates a new HashMap and
 * reads every label on each call, so a caller can change the returned map without affecting other
 * callers.
 */
package app.util;

import com.renvelio.cash.pro.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class OptionMaps {

    public static Map<String, String> occupationMap() {
        // Keys are strings, so an int code must be converted first: get(5) finds nothing, while
        // get("5") finds occupation5.
        Map<String, String> maps = new HashMap<>();
        // 1 + "" builds the key "1", the same string the other builders write as a literal, so
        // lookups by literal keys match here too.
        maps.put(1 + "", ResourceUtils.getString(R.string.occupation1));
        maps.put(2 + "", ResourceUtils.getString(R.string.occupation2));
        maps.put(3 + "", ResourceUtils.getString(R.string.occupation3));
        maps.put(4 + "", ResourceUtils.getString(R.string.occupation4));
        maps.put(5 + "", ResourceUtils.getString(R.string.occupation5));
        maps.put(6 + "", ResourceUtils.getString(R.string.occupation6));
        maps.put(7 + "", ResourceUtils.getString(R.string.occupation7));
        maps.put(8 + "", ResourceUtils.getString(R.string.occupation8));
        maps.put(9 + "", ResourceUtils.getString(R.string.occupation9));
        maps.put(10 + "", ResourceUtils.getString(R.string.occupation10));
        maps.put(11 + "", ResourceUtils.getString(R.string.occupation11));
        maps.put(12 + "", ResourceUtils.getString(R.string.occupation12));
        maps.put(13 + "", ResourceUtils.getString(R.string.occupation13));
        maps.put(14 + "", ResourceUtils.getString(R.string.occupation14));
        maps.put(15 + "", ResourceUtils.getString(R.string.occupation15));
        maps.put(16 + "", ResourceUtils.getString(R.string.occupation16));
        maps.put(17 + "", ResourceUtils.getString(R.string.occupation17));
        maps.put(18 + "", ResourceUtils.getString(R.string.occupation18));
        maps.put(19 + "", ResourceUtils.getString(R.string.occupation19));
        maps.put(20 + "", ResourceUtils.getString(R.string.occupation20));
        maps.put(21 + "", ResourceUtils.getString(R.string.occupation21));
        maps.put(22 + "", ResourceUtils.getString(R.string.occupation22));
        maps.put(23 + "", ResourceUtils.getString(R.string.occupation23));
        maps.put(24 + "", ResourceUtils.getString(R.string.occupation24));
        maps.put(25 + "", ResourceUtils.getString(R.string.occupation25));
        maps.put(26 + "", ResourceUtils.getString(R.string.occupation26));
        maps.put(27 + "", ResourceUtils.getString(R.string.occupation27));
        maps.put(28 + "", ResourceUtils.getString(R.string.occupation28));
        maps.put(29 + "", ResourceUtils.getString(R.string.occupation29));
        maps.put(30 + "", ResourceUtils.getString(R.string.occupation30));
        maps.put(31 + "", ResourceUtils.getString(R.string.occupation31));
        maps.put(32 + "", ResourceUtils.getString(R.string.occupation32));
        maps.put(33 + "", ResourceUtils.getString(R.string.occupation33));
        maps.put(34 + "", ResourceUtils.getString(R.string.occupation34));
        maps.put(35 + "", ResourceUtils.getString(R.string.occupation35));
        maps.put(36 + "", ResourceUtils.getString(R.string.occupation36));
        maps.put(37 + "", ResourceUtils.getString(R.string.occupation37));
        maps.put(38 + "", ResourceUtils.getString(R.string.occupation38));
        maps.put(39 + "", ResourceUtils.getString(R.string.occupation39));
        maps.put(40 + "", ResourceUtils.getString(R.string.occupation40));
        // Holds codes "1" through "40"; a code outside that range, such as "0" or "41", gives null
        // from get.
        return maps;
    }



    public static Map<String, String> loanPurposeMap() {
        // Iteration over this HashMap is not guaranteed to follow code order, so "10" may come
        // before "2".
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("1", ResourceUtils.getString(R.string.loan_purposes1));
        maps.put("2", ResourceUtils.getString(R.string.loan_purposes2));
        maps.put("3", ResourceUtils.getString(R.string.loan_purposes3));
        maps.put("4", ResourceUtils.getString(R.string.loan_purposes4));
        maps.put("5", ResourceUtils.getString(R.string.loan_purposes5));
        maps.put("6", ResourceUtils.getString(R.string.loan_purposes6));
        maps.put("7", ResourceUtils.getString(R.string.loan_purposes7));
        maps.put("8", ResourceUtils.getString(R.string.loan_purposes8));
        maps.put("9", ResourceUtils.getString(R.string.loan_purposes9));
        maps.put("10", ResourceUtils.getString(R.string.loan_purposes10));
        maps.put("11", ResourceUtils.getString(R.string.loan_purposes11));
        maps.put("12", ResourceUtils.getString(R.string.loan_purposes12));
        maps.put("13", ResourceUtils.getString(R.string.loan_purposes13));
        maps.put("14", ResourceUtils.getString(R.string.loan_purposes14));
        maps.put("15", ResourceUtils.getString(R.string.loan_purposes15));

        // Holds loan purpose codes "1" to "15"; any other code is absent.
        return maps;
    }

    /**
     * Income codes are "1" and "4" to "21"; "2" and "3" are never added, so get("2") returns null.
     */
    public static Map<String, String> incomeLevelMap() {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("1", ResourceUtils.getString(R.string.income_level1));

        maps.put("5", ResourceUtils.getString(R.string.income_level5));
        maps.put("6", ResourceUtils.getString(R.string.income_level6));
        maps.put("7", ResourceUtils.getString(R.string.income_level7));
        maps.put("8", ResourceUtils.getString(R.string.income_level8));
        maps.put("9", ResourceUtils.getString(R.string.income_level9));
        maps.put("10", ResourceUtils.getString(R.string.income_level10));
        maps.put("11", ResourceUtils.getString(R.string.income_level11));
        maps.put("12", ResourceUtils.getString(R.string.income_level12));
        maps.put("13", ResourceUtils.getString(R.string.income_level13));
        maps.put("14", ResourceUtils.getString(R.string.income_level14));
        maps.put("15", ResourceUtils.getString(R.string.income_level15));
        maps.put("16", ResourceUtils.getString(R.string.income_level16));
        maps.put("17", ResourceUtils.getString(R.string.income_level17));
        maps.put("18", ResourceUtils.getString(R.string.income_level18));
        maps.put("19", ResourceUtils.getString(R.string.income_level19));
        maps.put("20", ResourceUtils.getString(R.string.income_level20));
        maps.put("21", ResourceUtils.getString(R.string.income_level21));
        // "4" is put last, but HashMap order does not follow insertion, so iteration order is
        // unrelated to this sequence.
        maps.put("4", ResourceUtils.getString(R.string.income_level4));

        return maps;
    }

    //工作年限
    public static Map<String, String> workingSeniorityMap() {
        // Five codes, "1" to "5", each mapped to its working_seniority string.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("1", ResourceUtils.getString(R.string.working_seniority1));
        maps.put("2", ResourceUtils.getString(R.string.working_seniority2));
        maps.put("3", ResourceUtils.getString(R.string.working_seniority3));
        maps.put("4", ResourceUtils.getString(R.string.working_seniority4));
        maps.put("5", ResourceUtils.getString(R.string.working_seniority5));

        return maps;
    }

    public static Map<String, String> maritalStatusMap()
    {
        Map<String, String> maps = new HashMap<String, String>();
        // Four codes, whose labels come from unmarried, married, cerai and duda.
        maps.put("1", ResourceUtils.getString(R.string.unmarried));
        maps.put("2", ResourceUtils.getString(R.string.married));
        maps.put("3", ResourceUtils.getString(R.string.cerai));
        maps.put("4",ResourceUtils.getString(R.string.duda));

        return maps;
    }

    public static Map<String, String> contactRelationshipMap()
    {
        Map<String, String> maps = new HashMap<String, String>();

        // Five relationship codes, "1" to "5".
        maps.put("1", ResourceUtils.getString(R.string.contact_relationship1));
        maps.put("2", ResourceUtils.getString(R.string.contact_relationship2));
        maps.put("3", ResourceUtils.getString(R.string.contact_relationship3));
        maps.put("4", ResourceUtils.getString(R.string.contact_relationship4));
        maps.put("5", ResourceUtils.getString(R.string.contact_relationship5));
        return maps;
    }

    public static Map<String, String> genderMap()
    {
        Map<String, String> maps = new HashMap<String, String>();
        // Two codes: "1" for sex_man and "2" for sex_female.
        maps.put("1", ResourceUtils.getString(R.string.sex_man));
        maps.put("2", ResourceUtils.getString(R.string.sex_female));

       return maps;
    }



    //通过值反向获取key
    public static String findKeyByValue(Map<String, String> map, String value)
    {
        // Returns "" when no entry matches, including when value is null, since equals with null
        // is false.
        String key = "";
        Set<String> set = map.keySet();
        // Scans every key without stopping at a match, so if two codes share a label, the one
        // visited last in HashMap order is returned.
        for (String s : set) {
            // For example, findKeyByValue(genderMap(), the sex_female label) returns "2", provided
            // the sex_man label differs.
            if (map.get(s).equals(value)) {
                key = s;
            }
        }

        // The result is the key, not the label; with an empty map the loop never runs and "" comes
        // back.
        return key;
    }
}
