/*
 * A type with a parameter but no "/subtype" part makes MediaType.parse throw ParseException.
 */
package com.cytadex.commons.utils;

import java.text.ParseException;

import org.junit.Test;

public class MediaTypeTest {
    @Test(expected = ParseException.class)
    public void aTypeWithoutSubtypeIsRejected() throws ParseException {
        MediaType.parse("application; charset=utf-8");
    }
}
