/*
 * Compares the R.txt symbol list written by aapt with the compiled R class in both directions.
 * Every listed symbol must exist in R with the same value, and every field of every R inner class
 * must be listed. The file is read relative to the working directory.
 */
package com.drarolin.myphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** The resource package that aapt built from res/ has exactly R.java's names and values. */
public class ResourcePackageTest {

    @Test
    public void resourcePackageMatchesR() throws Exception {
        Set<String> listed = new HashSet<>();
        // Each line of R.txt: "int attr bar_length 0x7f010007" or "int[] styleable ColorBars { 0x7f010006, ... }".
        for (String line : Files.readAllLines(Paths.get("target/aapt/R.txt"))) {
            // A limit of four keeps an int[] line's whole brace list in parts[3]; "int attr
            // bar_length 0x7f010007" gives type int, class attr, name bar_length.
            String[] parts = line.split(" ", 4);
            // The binary name reaches R$attr for "attr", and a missing class or field throws and
            // fails the test.
            Field field = Class.forName(R.class.getName() + "$" + parts[1]).getField(parts[2]);
            if (parts[0].equals("int[]")) {
                // Removing braces and spaces, then splitting on commas, leaves tokens such as
                // "0x7f010006", which Integer.decode reads as hex.
                int[] values = Arrays.stream(parts[3].replaceAll("[{} ]", "").split(","))
                        .mapToInt(Integer::decode).toArray();
                assertArrayEquals(line, values, (int[]) field.get(null));
            } else {
                assertEquals(line, (int) Integer.decode(parts[3]), field.getInt(null));
            }
            // Stored as "attr.bar_length", the same form built from R's simple class names below.
            listed.add(parts[1] + "." + parts[2]);
        }
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue(name + " is not in the resource package", listed.contains(name));
            }
        }
    }
}
