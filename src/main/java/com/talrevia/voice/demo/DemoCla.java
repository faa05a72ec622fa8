/*
 * Prints a greeting line, then prints each string returned by test() on its own line, in list
 * order.
 */
package com.talrevia.voice.demo;

import java.util.ArrayList;
import java.util.List;

public class DemoCla {

public static void main(String[] args) {
        say();
        testValue();
    }


    private static void say() {
        System.out.println("Hello world");
    }


    /**
     * Builds a new ArrayList on every call, holding four fixed strings (the first two identical),
     * so callers may change it freely.
     */
    public static List<String> test() {
        List<String> list = new ArrayList<>();
        list.add("afdfafejfiifiejfifeiofjejfioewfeuwfjwojfiertyiofkeofeopwfewfkeopwehiofjwof");
        list.add("afdfafejfiifiejfifeiofjejfioewfeuwfjwojfiertyiofkeofeopwfewfkeopwehiofjwof");
        list.add("]]]]][poiuytrewq1234567890-=");
        list.add("dfjoeijoiajoijoeioih#$%^&*(@#$%^&*();");

        return list;
    }

    private static void testValue() {

        List<String> list = test();
        for (String s : list) {
            System.out.println(s);
        }

    }


}
