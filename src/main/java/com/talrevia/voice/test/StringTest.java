/*
 * Scratch methods that exercise String construction, comparison, search and replacement; every
 * result is discarded, so calling them changes nothing but tempString.
 */
package com.talrevia.voice.test;

public class StringTest {
    String tempString;
    String sampleText = "哆啦A梦";
    String longSampleText = "哆啦A梦666777";

    public void stringCreate(){

    }

    static String sharedText = "哆啦A梦";
    public void stringSub(){

    }

    public void studyString(){

        tempString = new String("abc");
        tempString = "defghijk";//赋值那么指向另外的地址了，
        String text = new String();
    }

    public void stringCreate3(){
        char[] a = {'a','b','c','d'};
        String text = new String(a);
    }

    public void stringCreate4(){
        char[] a = {'a','b','c','d'};
        // Offset 1 and count 2 over abcd give "bc".
        String text = new String(a, 1, 2);
    }

    public void stringCreate5(){
// byte类型数组创建String对象
        byte[] b = {65, 66};
        String ss = new String(b);
    }

    public void stringUse(){

        String temp = new String("abcdefg");
        // Index 4 of "abcdefg" is 'e'.
        temp.charAt(4);
    }

    public void StringCompare(){

        String se1 = new String("ABC");
        String se2 = new String("abc");
        // compareTo gives 32 ('a' 97 minus 'A' 65); compareToIgnoreCase gives 0, equals false,
        // equalsIgnoreCase true.
        se2.compareTo(se1);
        se2.compareToIgnoreCase(se1);
        se2.equals(se1);
        se2.equalsIgnoreCase(se1);
    }

    /**
     * The chain builds "aabbcc", so equals is true.
     */
    public void concat(){

        "aa".concat("bb").concat("cc").equals("aabbcc");
    }


    /**
     * indexOf finds no "w" and gives -1; lastIndexOf searches back from index 3 and finds the "a"
     * at 2.
     */
    public void index(){

        "I am a good student".indexOf("w", 2);

        "I am a good student".lastIndexOf("a", 3);
    }

   // 字符串转换: 使用replaceFirst()方法，及replaceAll()方法。
    public void replace(){

        "abcdefabc".replaceFirst("abc", "ddd");
        "abcdefabc".replaceAll("abc", "ddd");
    }


}
