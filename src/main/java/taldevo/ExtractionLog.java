package taldevo;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.Document;
import javax.swing.text.StyledDocument;

/**
 * The window that shows a run's extraction log, read-only.
 *
 */
class ExtractionLog extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Creates the log window on the given document and registers it with the window's tray.
	 * 
	 * @param gui The main window
	 * @param log The run's log, a styled document
	 * @param hidden {@code true} to keep the window off screen until the tray shows it
	 */
	public ExtractionLog(final TaldeVoGUI gui, Document log, boolean hidden) {
		setIconImage(Toolkit.getDefaultToolkit().getImage(
				getClass().getResource("taldevo.gif")));
		setTitle("Extraction Log");
		setSize(600, 400);
		// The tray shows the window again.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		setResizable(false);
		addComponentListener(new SizeComponentListener(getWidth(), getHeight()));
		JTextPane text = new JTextPane((StyledDocument) log);
		text.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(text);
		scrollPane.setBounds(new Rectangle(8, 8, 568, 340));
		JPanel contentPane = new JPanel();
		contentPane.setLayout(null);
		contentPane.add(scrollPane, null);
		setContentPane(contentPane);
		setLocationRelativeTo(null);
		addComponentListener(new ComponentAdapter() {
			public void componentShown(ComponentEvent e) {
				gui.setExtractLogLock(true);
			}
			public void componentHidden(ComponentEvent e) {
				gui.setExtractLogLock(false);
			}
		});
		gui.updateExtractionLog(this);
		if(!hidden) {
			setVisible(true);
		}
	}
}
