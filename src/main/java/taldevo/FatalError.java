package taldevo;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A window that displays an error message to the user, optionally
 * exiting the program once it is acknowledged.
 *
 */
class FatalError extends JFrame {
	/**
	 * Declared because JFrame is Serializable; the value is fixed at 1.
	 */
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel    = null;
	private JLabel jLabel1   = null;
    private JButton jButton  = null;
    private String top;
    private String bottom;
    private String title;
    private boolean fatal;
    private boolean focusInProgress = false;
    private JFrame parent;
	
	/**
	 * This is the constructor for the FatalError.
	 *
	 */
	public FatalError(String title, String top, String bottom, boolean fatal, JFrame parent) {
		this.title = title;
		this.top = top;
		this.bottom = bottom;
		this.fatal = fatal;
		this.parent = parent;
		initialize();
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		setIconImage(Toolkit.getDefaultToolkit().getImage(
				getClass().getResource("taldevo.gif")));
		// The parent is disabled only while it is visible, which matches the Ok handler
		// re-enabling it only when visible.
		if(parent.isVisible()) {
			parent.setEnabled(false);
		}
		//Lock the tray icon until the user closes this dialog
		((TrayLockable)parent).setTrayLock(true);
		// Must come before the size listener below, which captures this 473x169 size as the only
		// allowed size.
		setSize(473, 169);
		// The Ok button is the only way out; that is the path that re-enables the parent and
		// releases the tray lock.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setResizable(false);
    	addComponentListener(new SizeComponentListener(this.getWidth(),this.getHeight()));
		setContentPane(getJContentPane());
		setTitle(title);
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension scrnsize = toolkit.getScreenSize();
		// Centres the window, e.g. on a 1920x1080 screen x = 960 - 236 = 724 and y = 540 - 84 =
		// 456.
		setLocation((int) scrnsize.getWidth() / 2 - getWidth() / 2, 
                (int) scrnsize.getHeight() / 2 - getHeight() / 2);
		setVisible(true);
		
		//The following listeners keep this dialog in front of its parent
		//so the user is aware of the dialog
		addWindowFocusListener(new WindowAdapter() {
				// Consecutive focus-loss events alternate between the two branches. The first
				// raises the parent and then this window. The next only raises this window and
				// clears the flag.
				public void windowLostFocus(WindowEvent evt) {
					if(!focusInProgress) {
						focusInProgress = true;
						if(parent.isVisible()) {
							parent.toFront();
						}
						toFront();
					}
					else {
						toFront();
						focusInProgress = false;
					}
				}
			});
		addWindowListener(
			new WindowListener() {
				public void windowActivated(WindowEvent e) {/*empty*/}
				
				public void windowClosed(WindowEvent e) {/*empty*/}
				
				public void windowClosing(WindowEvent e) {/*empty*/}
				
				public void windowDeactivated(WindowEvent e) {/*empty*/}
				
				public void windowDeiconified(WindowEvent e) {/*empty*/}
				
				public void windowIconified(WindowEvent event) {
					// An iconify is undone at once and the dialog stays on screen.
					setState(NORMAL);
					if(parent.isVisible()) {
						parent.toFront();
					}
					Debug.println("Iconified!!!");
				}
				
				public void windowOpened(WindowEvent e) {/*empty*/}
			}
		);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once; the null layout means every child is placed by the absolute bounds set here.
		if (jContentPane == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(9, 47, 446, 31));
			jLabel1.setText(bottom);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(8, 15, 448, 32));
			jLabel.setText(top);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(jLabel, null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(149, 85, 148, 30));
			jButton.setText("Ok");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Tray lock is released whether or not the parent is visible; a fatal error
					// exits with status 0 only after this cleanup.
					dispose();					
					if(parent.isVisible()) {
						parent.setEnabled(true);
						parent.toFront();
					}
					((TrayLockable)parent).setTrayLock(false);
					if(fatal) {
						System.exit(0);
					}
				}
			});
		}
		return jButton;
	}
}
