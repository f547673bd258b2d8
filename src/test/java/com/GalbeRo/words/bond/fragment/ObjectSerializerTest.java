/*
 * Checks that ObjectSerializer carries a list of strings, including non-ASCII and empty entries,
 * through text and back, and that null and empty text map to each other.
 */
package com.GalbeRo.words.bond.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ObjectSerializerTest {

    @Test
    public void aListSurvivesTheRoundTrip() throws Exception {
        ArrayList<String> quotes = new ArrayList<>(Arrays.asList("Be kind", "Ünïcödé ✓", ""));
        String stored = ObjectSerializer.serialize(quotes);
        // Passes only if every character of the stored text is a letter from a to p, because
        // stripping all other characters leaves the length unchanged.
        assertEquals(stored.length(), stored.replaceAll("[^a-p]", "").length());
        assertEquals(quotes, ObjectSerializer.deserialize(stored));
    }

    @Test
    public void nullIsStoredAsEmptyTextAndEmptyTextReadsAsNull() throws Exception {
        assertEquals("", ObjectSerializer.serialize(null));
        assertNull(ObjectSerializer.deserialize(""));
        assertNull(ObjectSerializer.deserialize(null));
    }
}
