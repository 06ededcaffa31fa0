package taldevo;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A modal "Please wait..." window which runs the given thread once it is shown and closes
 * itself when the thread has ended. Its constructor returns only then.
 *
 */
class WaitPanel extends JDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Shows the window, runs the thread and waits for it.
	 * 
	 * @param gui The main window, owner of this one
	 * @param thread The thread to run
	 */
	public WaitPanel(TaldeVoGUI gui, final Thread thread) {
		super(gui, "TaldeVo", true);
		setSize(220, 90);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setResizable(false);
		addComponentListener(new SizeComponentListener(getWidth(), getHeight()));
		JLabel label = new JLabel("Please wait...");
		label.setBounds(new Rectangle(20, 10, 180, 30));
		JPanel contentPane = new JPanel();
		contentPane.setLayout(null);
		contentPane.add(label, null);
		setContentPane(contentPane);
		setLocationRelativeTo(null);
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent event) {
				new Thread(new Runnable() {
					public void run() {
						thread.start();
						try {
							thread.join();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								dispose();
							}
						});
					}
				}, "taldevo-wait").start();
			}
		});
		// Modal: this returns once the window is disposed, painting meanwhile. Shown on the event
		// thread, so that the dispose above cannot come before the modal loop is entered.
		Runnable show = new Runnable() {
			public void run() {
				setVisible(true);
			}
		};
		if(SwingUtilities.isEventDispatchThread()) {
			show.run();
		}
		else {
			try {
				SwingUtilities.invokeAndWait(show);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
