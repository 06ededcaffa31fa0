package taldevo;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A window that asks whether to quit while an archive is being extracted.
 *
 */
class ConfirmQuitPanel extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Shows the question; the main window is disabled and the tray locked until it is answered.
	 * 
	 * @param gui The main window
	 */
	public ConfirmQuitPanel(final TaldeVoGUI gui) {
		setIconImage(Toolkit.getDefaultToolkit().getImage(
				getClass().getResource("taldevo.gif")));
		gui.setEnabled(false);
		gui.setTrayLock(true);
		setTitle("Quit TaldeVo?");
		setSize(420, 140);
		// The user answers with a button.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setResizable(false);
		setAlwaysOnTop(true);
		addComponentListener(new SizeComponentListener(getWidth(), getHeight()));
		JLabel label = new JLabel("An archive is being extracted. Quit TaldeVo anyway?");
		label.setBounds(new Rectangle(10, 15, 390, 30));
		JButton quit = new JButton("Quit");
		quit.setBounds(new Rectangle(60, 60, 130, 30));
		quit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		JButton cancel = new JButton("Cancel");
		cancel.setBounds(new Rectangle(220, 60, 130, 30));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				gui.setEnabled(true);
				gui.toFront();
				gui.setTrayLock(false);
			}
		});
		JPanel contentPane = new JPanel();
		contentPane.setLayout(null);
		contentPane.add(label, null);
		contentPane.add(quit, null);
		contentPane.add(cancel, null);
		setContentPane(contentPane);
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
