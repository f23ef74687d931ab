/*
 * Keeps the fixed list of three accepted language codes and turns a stored code into the
 * translation key for the challenge's success or failure message, using en_us whenever the code is
 * null or not listed.
 */
package com.obdavik.challenge;

import java.util.List;
import java.util.Locale;

public final class ChallengeLanguage {
    public static final String DEFAULT_CODE = "en_us";
    private static final List<String> VALID_CODES = List.of("en_us", "de_de", "fr_fr");

    private ChallengeLanguage() {
    }

    public static String normalize(String code) {
        // Only null falls back here; any other input is just lowercased, so "ES_ES" returns
        // "es_es" and callers must still check isValid.
        if (code == null) {
            return DEFAULT_CODE;
        }
        return code.toLowerCase(Locale.ROOT);
    }

    public static boolean isValid(String code) {
        return VALID_CODES.contains(normalize(code));
    }

    public static List<String> validCodes() {
        return VALID_CODES;
    }

    public static String validCodesCsv() {
        return String.join(", ", VALID_CODES);
    }

    public static String successKey(String code) {
        String normalized = normalize(code);
        if (!isValid(normalized)) {
            normalized = DEFAULT_CODE;
        }
        return "message.bvec.challenge.success." + normalized;
    }

    public static String failedKey(String code) {
        String normalized = normalize(code);
        if (!isValid(normalized)) {
            normalized = DEFAULT_CODE;
        }
        return "message.bvec.challenge.failed." + normalized;
    }
}
