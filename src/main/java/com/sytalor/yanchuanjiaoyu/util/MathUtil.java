/*
 * parseF strips spaces and runs a recursive-descent Parser. expression handles + and -, term
 * handles * and / and their × and ÷ signs, and factor handles unary signs, parentheses and
 * numbers. So multiplication binds tighter than addition, and operators of one level group left to
 * right. All three methods share the cursor pos over text. Input the grammar cannot read, or text
 * left over, ends in NumberFormatException.
 */
package com.sytalor.yanchuanjiaoyu.util;

/**
 * Evaluates the arithmetic of approval form formulas: numbers, + - * /, unary signs and
 * parentheses, e.g. "3+4*2" gives 11.0.
 */
public class MathUtil {

    public static double parseF(String expression) {
        Parser parser = new Parser(expression.replace(" ", ""));
        double value = parser.expression();
        // Stopping before the end means text the grammar could not take; for example "3+4)" stops
        // at ')' at position 3 and throws here.
        if (parser.pos != parser.text.length()) {
            throw new NumberFormatException("Unexpected '" + parser.text.charAt(parser.pos) + "' in " + expression);
        }
        return value;
    }

    private static class Parser {
        final String text;
        int pos;

        Parser(String text) {
            this.text = text;
        }

        /**
         * The loop folds left to right: "8-3-2" is (8-3)-2 = 3.
         */
        double expression() {
            double value = term();
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (c == '+') {
                    pos++;
                    value += term();
                } else if (c == '-') {
                    pos++;
                    value -= term();
                } else {
                    break;
                }
            }
            return value;
        }

        double term() {
            double value = factor();
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (c == '*' || c == '×') {
                    pos++;
                    value *= factor();
                } else if (c == '/' || c == '÷') {
                    pos++;
                    // Division by zero follows double rules: "1/0" gives Infinity and "0/0" gives
                    // NaN, with no exception.
                    value /= factor();
                } else {
                    break;
                }
            }
            return value;
        }

        double factor() {
            if (pos >= text.length()) {
                throw new NumberFormatException("Missing operand in " + text);
            }
            char c = text.charAt(pos);
            if (c == '+') {
                pos++;
                // Signs recurse, so "--2" is 2 and "-(1+2)" is -3; a sign binds tighter than *, so
                // "-2*3" is (-2)*3.
                return factor();
            }
            if (c == '-') {
                pos++;
                return -factor();
            }
            if (c == '(') {
                pos++;
                double value = expression();
                if (pos >= text.length() || text.charAt(pos) != ')') {
                    throw new NumberFormatException("Missing ')' in " + text);
                }
                pos++;
                return value;
            }
            int start = pos;
            // Digits and dots are taken as one literal, and Double.parseDouble then throws
            // NumberFormatException for a malformed one such as "1.2.3".
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            // No literal here means a character such as a letter or a stray ')'. An operand
            // missing at the very end, as in "3*", is caught by the length check above instead.
            if (start == pos) {
                throw new NumberFormatException("Unexpected '" + c + "' in " + text);
            }
            return Double.parseDouble(text.substring(start, pos));
        }
    }
}
