/*
 * Drives ScaleFreeGraphPanel's rules through the ValidationPanel that createValidationPanel wraps
 * it in, reading the panel's lead problem after each edit. Each test gets a fresh form with valid
 * node and edge counts, so a problem can only come from the field the test types into. The helper
 * reads the problem in the same event-thread task as setText, so each asserted message is what the
 * panel holds right after that change.
 */
package org.gephi.ui.generator.plugin;

import static org.gephi.ui.generator.plugin.ScaleFreeGraphUIImplTest.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;
import org.netbeans.validation.api.Problem;
import org.netbeans.validation.api.ui.swing.ValidationPanel;

/**
 * The form's rules, typed into the fields on Swing's event thread as a user would, starting
 * from 10 nodes and 2 edges per node.
 */
public class ScaleFreeGraphPanelTest {

    private ScaleFreeGraphPanel form;
    private ValidationPanel validationPanel;

    @Before
    public void createForm() throws Throwable {
        onEdt(() -> {
            form = new ScaleFreeGraphPanel();
            validationPanel = ScaleFreeGraphPanel.createValidationPanel(form);
            form.nodeField.setText("10");
            form.edgeField.setText("2");
        });
    }

    /** Types text into a field and returns the lead problem's message, null for none. */
    private String type(final JTextField field, final String text) throws Throwable {
        // A one-element array lets the lambda hand its result out, since a lambda can only capture
        // effectively final locals.
        final String[] message = new String[1];
        onEdt(() -> {
            field.setText(text);
            final Problem problem = validationPanel.getProblem();
            message[0] = problem == null ? null : problem.getMessage();
        });
        return message[0];
    }

    @Test
    public void edgesPerNodeStayBelowTheNodeCountAsItChanges() throws Throwable {
        // With 10 nodes, 10 edges per node fails; raising the nodes to 11 clears it, so editing
        // the node field rechecks the edge rule too.
        assertEquals("Edges per node must be below the number of nodes", type(form.edgeField, "10"));
        assertNull(type(form.nodeField, "11"));
    }

    @Test
    public void seedIsBlankOrATrimmedWholeNumber() throws Throwable {
        // Spaces around 42 are accepted, so the seed is trimmed before it is checked.
        assertNull(type(form.seedField, " 42 "));
        assertEquals("Seed must be a whole number or blank", type(form.seedField, "4x"));
    }

    @Test
    public void countsMustBeSetAndWholeNumbersAboveZero() throws Throwable {
        assertEquals("Number of nodes may not be empty", type(form.nodeField, ""));
        assertEquals("Number of nodes must be a whole number above zero", type(form.nodeField, "0"));
        // Restores a valid node count so the next message can only come from the edge field.
        type(form.nodeField, "10");
        assertEquals("Edges per node must be a whole number above zero", type(form.edgeField, "2.5"));
    }
}
