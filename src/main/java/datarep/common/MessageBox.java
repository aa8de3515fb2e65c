package datarep.common;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Modal message dialog with one button for each of choices[1..]. The constructor returns when
 * the dialog closes, with the label of the pressed button in choices[0]; closing the window
 * leaves choices[0] as it was.
 */
public class MessageBox extends Dialog implements ActionListener
{
	private String[] choices;

	public MessageBox(Frame owner, String title, String message, String[] choices)
	{
		super(owner, title, true);
		this.choices = choices;
		setLayout(new BorderLayout(10, 10));
		Panel text = new Panel(new FlowLayout(FlowLayout.LEFT, 15, 10));
		text.add(new WrapLabel(message));
		add("Center", text);
		Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 8));
		for (int i = 1; i < choices.length; i++)
		{
			Button b = new Button(choices[i]);
			b.addActionListener(this);
			buttons.add(b);
		}
		add("South", buttons);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				dispose();
			}
		});
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e)
	{
		choices[0] = ((Button)e.getSource()).getLabel();
		dispose();
	}
}
