/*
 * Adds one localized problem naming the component unless the string parses as an int above zero.
 */
package org.gephi.lib.validation;

import org.netbeans.validation.api.Problems;
import org.netbeans.validation.api.Validator;
import org.openide.util.NbBundle;

/**
 * Reports input that is not a whole number above zero.
 */
public class PositiveNumberValidator implements Validator<String> {

    @Override
    public void validate(final Problems problems, final String compName, final String model) {
        try {
            // Spaces, decimals like 2.5, null and numbers past the int range throw and fall
            // through to the problem, as do 0 and negatives.
            if (Integer.parseInt(model) > 0) {
                return;
            }
        } catch (final NumberFormatException e) {
        }
        problems.add(NbBundle.getMessage(PositiveNumberValidator.class, "PositiveNumberValidator.problem", compName)); // NOI18N
    }

    @Override
    public Class<String> modelType() {
        return String.class;
    }
}
