// Stand-in for Mekanism 10.4's InputValidator.
package mekanism.common.util.text;

import mekanism.api.functions.CharPredicate;

public final class InputValidator {
    public static final CharPredicate DIGIT = Character::isDigit;
    public static final CharPredicate DIGIT_OR_NEGATIVE = c -> Character.isDigit(c) || c == '-';

    private InputValidator() {
    }
}
