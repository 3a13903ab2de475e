/*
 * Parses UTF-8 comma-separated text into a map from each line's first field to the line's
 * remaining fields.
 */
package com.zenneren.freude.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * CSVの読み込み
 */
public class CsvHelper {

    private CsvHelper() { }

    /**
     * 1列目をキー、残りの列を値とするMapにする（空行は読み飛ばす）
     */
    public static Map<String, String[]> getMapStringStringArrayFromIS(InputStream is) throws IOException {
        Map<String, String[]> map = new HashMap<String, String[]>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            // Lines made only of spaces also count as empty.
            if (line.trim().isEmpty()) {
                continue;
            }
            // Limit -1 keeps trailing empty fields, so "a,b,," splits into a, b, "", "" and gives
            // the value array [b, "", ""]. Quotes are not parsed, so a comma inside them still
            // splits.
            String[] columns = line.split(",", -1);
            for (int i = 0; i < columns.length; i++) {
                columns[i] = columns[i].trim();
            }
            // A repeated key overwrites the earlier row. A single-field line maps to an empty
            // array.
            map.put(columns[0], Arrays.copyOfRange(columns, 1, columns.length));
        }
        return map;
    }
}
