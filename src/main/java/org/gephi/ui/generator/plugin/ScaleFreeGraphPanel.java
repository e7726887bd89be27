/*
 * Builds a Swing form with three text fields (node count, edges per node and an optional seed) and
 * a static factory that wraps it in a ValidationPanel with per-field validators. The edges
 * validator reads the node field's current text, so the factory also listens to the node field and
 * re-runs the whole group on every change. Each call to the factory builds a fresh ValidationPanel
 * and group, and swaps out the node-field listener left by any earlier call.
 */
package org.gephi.ui.generator.plugin;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.gephi.lib.validation.PositiveNumberValidator;
import org.netbeans.validation.api.Problems;
import org.netbeans.validation.api.Validator;
import org.netbeans.validation.api.ValidatorUtils;
import org.netbeans.validation.api.builtin.stringvalidation.StringValidators;
import org.netbeans.validation.api.ui.ValidationGroup;
import org.netbeans.validation.api.ui.swing.ValidationPanel;
import org.openide.util.NbBundle;

public class ScaleFreeGraphPanel extends JPanel {

    protected final JTextField nodeField = new JTextField();
    protected final JTextField edgeField = new JTextField();
    protected final JTextField seedField = new JTextField();
    private final JLabel nodeLabel = new JLabel();
    private final JLabel edgeLabel = new JLabel();
    private final JLabel seedLabel = new JLabel();
    /**
     * Listener that createValidationPanel puts on the node field's document; it is kept so a later
     * call can remove it before adding its own, otherwise each call would stack another listener
     * tied to an older group.
     */
    private DocumentListener revalidateListener;

    public ScaleFreeGraphPanel() {
        nodeLabel.setText(NbBundle.getMessage(ScaleFreeGraphPanel.class, "ScaleFreeGraphPanel.nodeLabel.text")); // NOI18N
        edgeLabel.setText(NbBundle.getMessage(ScaleFreeGraphPanel.class, "ScaleFreeGraphPanel.edgeLabel.text")); // NOI18N
        seedLabel.setText(NbBundle.getMessage(ScaleFreeGraphPanel.class, "ScaleFreeGraphPanel.seedLabel.text")); // NOI18N
        seedField.setToolTipText(NbBundle.getMessage(ScaleFreeGraphPanel.class, "ScaleFreeGraphPanel.seedField.tooltip")); // NOI18N

        // Ties each label to its field so the label's mnemonic and accessible name point at the
        // right input.
        nodeLabel.setLabelFor(nodeField);
        edgeLabel.setLabelFor(edgeField);
        seedLabel.setLabelFor(seedField);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally the labels form one right-aligned column and the fields one left-aligned
        // column; the stretchable outer gaps (20 and 19 minimum) absorb extra width on both sides.
        layout.setHorizontalGroup(
                layout.createSequentialGroup()
                        .addContainerGap(20, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(nodeLabel)
                                .addComponent(edgeLabel)
                                .addComponent(seedLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(nodeField, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                                .addComponent(edgeField)
                                .addComponent(seedField))
                        .addContainerGap(19, Short.MAX_VALUE)
        );
        // Vertically each row aligns label and field on their text baseline, fields are held at
        // preferred height, and the stretchable bottom gap takes any extra height.
        layout.setVerticalGroup(
                layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(nodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(nodeLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(edgeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(edgeLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(seedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(seedLabel))
                        .addContainerGap(28, Short.MAX_VALUE)
        );
    }

    /**
     * Accepts null, in which case a new panel is made; otherwise the given panel's existing fields
     * and text are reused inside a new ValidationPanel.
     */
    public static ValidationPanel createValidationPanel(ScaleFreeGraphPanel innerPanel) {
        final ValidationPanel validationPanel = new ValidationPanel();
        if (innerPanel == null) {
            innerPanel = new ScaleFreeGraphPanel();
        }

        validationPanel.setInnerComponent(innerPanel);
        final ValidationGroup group = validationPanel.getValidationGroup();
        // The validation API passes the component name into each message as compName, so each
        // field is named after its label minus colons; a label reading "Nodes:" would give the
        // name "Nodes".
        innerPanel.nodeField.setName(innerPanel.nodeLabel.getText().replace(":", ""));
        innerPanel.edgeField.setName(innerPanel.edgeLabel.getText().replace(":", ""));
        innerPanel.seedField.setName(innerPanel.seedLabel.getText().replace(":", ""));

        // Local reference that the edges validator and the revalidation listener below both
        // capture.
        JTextField nodeField = innerPanel.nodeField;
        // Merged validators run together on the node text: non-empty, the positive-number check,
        // then a minimum count; text that isn't an int adds no problem from the last one.
        group.add(nodeField, ValidatorUtils.merge(
                StringValidators.REQUIRE_NON_EMPTY_STRING,
                new PositiveNumberValidator(),
                new Validator<String>() {
                    @Override
                    public void validate(final Problems problems, final String compName, final String model) {
                        try {
                            final int nodes = Integer.parseInt(model);
                            // At least two nodes are required: "1" is flagged, "2" passes.
                            if (nodes < 2) {
                                problems.add(NbBundle.getMessage(ScaleFreeGraphPanel.class, "ScaleFreeGraphPanel.nodes.tooSmall", compName)); // NOI18N
                            }
                        } catch (final NumberFormatException e) {
                        }
                    }

                    @Override
                    public Class<String> modelType() {
                        return String.class;
                    }
                }));
        group.add(innerPanel.edgeField, ValidatorUtils.merge(
                StringValidators.REQUIRE_NON_EMPTY_STRING,
                new PositiveNumberValidator(),
                new Validator<String>() {
                    @Override
                    public void validate(final Problems problems, final String compName, final String model) {
                        try {
                            final int edges = Integer.parseInt(model);
                            // Reads the node field live, so the check depends on the other field;
                            // if either text isn't an int no problem is added here. With 10 nodes,
                            // edges 10 is flagged and 9 passes.
                            final int nodes = Integer.parseInt(nodeField.getText());
                            if (edges >= nodes) {
                                problems.add(NbBundle.getMessage(ScaleFreeGraphPanel.class, "ScaleFreeGraphPanel.edges.tooLarge", compName)); // NOI18N
                            }
                        } catch (final NumberFormatException e) {
                        }
                    }

                    @Override
                    public Class<String> modelType() {
                        return String.class;
                    }
                }));
        // The seed is optional: empty or whitespace-only text passes, anything else must parse as
        // a long after trimming, so " 42 " passes and "4.2" is flagged.
        group.add(innerPanel.seedField, new Validator<String>() {
            @Override
            public void validate(final Problems problems, final String compName, final String model) {
                if (model.trim().isEmpty()) {
                    return;
                }
                try {
                    Long.parseLong(model.trim());
                } catch (final NumberFormatException e) {
                    problems.add(NbBundle.getMessage(ScaleFreeGraphPanel.class, "ScaleFreeGraphPanel.seed.invalid", compName)); // NOI18N
                }
            }

            @Override
            public Class<String> modelType() {
                return String.class;
            }
        });

        // Re-run validation when the node count changes, so the edge check stays current
        if (innerPanel.revalidateListener != null) {
            // Drops the listener from an earlier call, whose group belongs to a ValidationPanel
            // that is no longer returned.
            nodeField.getDocument().removeDocumentListener(innerPanel.revalidateListener);
        }
        // Any insert, removal or attribute change in the node text revalidates the whole group, so
        // an edges value that was valid for the old node count is re-checked.
        innerPanel.revalidateListener = new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                group.performValidation();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                group.performValidation();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                group.performValidation();
            }
        };
        nodeField.getDocument().addDocumentListener(innerPanel.revalidateListener);

        return validationPanel;
    }
}
