/*
 * Hosts a TetrisPanel either as an applet or, through main, inside a JFrame. It builds a Game menu
 * whose items call the panel's startGame, pauseGame and endGame, and a Sounds menu that loads or
 * clears the clips. A background thread repaints the panel. The clips are static so the static
 * play methods can be called without an instance, and a null clip plays nothing, which is how
 * Disable silences the game. init must run before start, since run repaints the panel that init
 * creates.
 */
package com.daltezo.fatblog;

import java.applet.AudioClip;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * TetrisApplet class
 * 
 * can be run as application or as an applet
 * 
 * @see javax.swing.JApplet
 */
public class TetrisApplet extends JApplet implements Runnable {
	/**
	 * SVU
	 */
	private static final long serialVersionUID = 2582635415415090869L;

	/**
	 * Null when sounds are disabled or were never loaded; the play methods check for null before
	 * playing.
	 */
	static AudioClip doubleClip = null;
	
	static AudioClip singleClip = null;

	static AudioClip tetrisClip = null;
	
	static AudioClip tripleClip = null;

	Container contPane;
	
	protected volatile Thread paintThread = null;
	
	TetrisPanel tetrisPanel;
	
	/**
	 * The main method
	 * 
	 * @param args
	 */
	public static void main(String args[]) {
		// Follows the applet life cycle by hand: init, then start, then show the frame.
		TetrisApplet holder = new TetrisApplet();
		JFrame tetrisFrame = new JFrame("TetrisApplet");
		tetrisFrame.getContentPane().add(holder);
		tetrisFrame.setSize(340, 340);
		tetrisFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		holder.init();
		holder.start();
		tetrisFrame.setVisible(true);
	}

	/**
	 * Plays the double sound file
	 */
	public static void playDoubleSound() {
		if (doubleClip != null) {
			doubleClip.play();
		}
	}

	/**
	 * Plays the single sound file
	 */
	public static void playSingleSound() {
		if (singleClip != null) {
			singleClip.play();
		}
	}

	/**
	 * plays the tetris sound file (4 lines cleared)
	 */
	public static void playTetrisSound() {
		if (tetrisClip != null) {
			tetrisClip.play();
		}
	}	
	
	/**
	 * plays the triple sound file (3 lines cleared)
	 */
	public static void playTripleSound() {
		if (tripleClip != null) {
			tripleClip.play();
		}
	}	
	
	/**
	 * The listeners read the tetrisPanel field when clicked, not when built, so init can build the
	 * menu before the panel exists.
	 */
	public JMenuBar buildMenuBar() {
		JMenuBar menuBar = new JMenuBar();
		JMenu gameMenu = new JMenu("Game");
		JMenu soundMenu = new JMenu("Sounds");
		
		JMenuItem newItem = new JMenuItem("New Game");
		JMenuItem pauseItem = new JMenuItem("Pause Game");
		JMenuItem quitItem = new JMenuItem("Quit Game");
		
		// The group keeps Enable and Disable exclusive; Enable starts selected, matching the clips
		// that init loads.
		ButtonGroup bg = new ButtonGroup();
		
		JRadioButtonMenuItem enableSoundsItem = 
			new JRadioButtonMenuItem("Enable");
		JRadioButtonMenuItem disableSoundsItem = 
			new JRadioButtonMenuItem("Disable");
		
		enableSoundsItem.setSelected(true);
		enableSoundsItem.setMnemonic(KeyEvent.VK_E);
		enableSoundsItem.setAccelerator(
				KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.ALT_MASK));
		bg.add(enableSoundsItem);
		
		disableSoundsItem.setMnemonic(KeyEvent.VK_D);
		disableSoundsItem.setAccelerator(
				KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.ALT_MASK));
		bg.add(disableSoundsItem);
		
		gameMenu.setMnemonic(KeyEvent.VK_G);
		soundMenu.setMnemonic(KeyEvent.VK_S);
		newItem.setMnemonic(KeyEvent.VK_N);
		newItem.setAccelerator(
				KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.ALT_MASK));
		
		pauseItem.setMnemonic(KeyEvent.VK_P);
		pauseItem.setAccelerator(
				KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.ALT_MASK));
		
		quitItem.setMnemonic(KeyEvent.VK_Q);
		quitItem.setAccelerator(
				KeyStroke.getKeyStroke(KeyEvent.VK_Q, ActionEvent.ALT_MASK));

		newItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tetrisPanel.startGame();
			}
		});
		
		pauseItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tetrisPanel.pauseGame();
			}
		});

		quitItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tetrisPanel.endGame();
			}
		});
		
		enableSoundsItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Choosing Enable reloads all four clips from the classpath each time.
				getSoundFiles();
			}
		});

		disableSoundsItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setSoundFilesNull();
			}
		});

		gameMenu.add(newItem);
		gameMenu.add(pauseItem);
		gameMenu.add(quitItem);
		
		soundMenu.add(enableSoundsItem);
		soundMenu.add(disableSoundsItem);
		
		menuBar.add(gameMenu);
		menuBar.add(soundMenu);
		
		return menuBar;
	}
	
	protected void setSoundFilesNull() {
		doubleClip = null;
		singleClip = null;
		tripleClip = null;
		tetrisClip = null;
	}
	
	/**
	 * retrieves the sound files through the class loader
	 */
	protected void getSoundFiles() {
		// Any exception is printed; clips assigned before the failure keep their new values and
		// the rest keep their old ones.
		ClassLoader loader = this.getClass().getClassLoader();
		
		try {
			singleClip = newAudioClip(loader.getResource("sounds/button.wav"));
			doubleClip = newAudioClip(loader.getResource("sounds/buttondroop.wav"));
			tripleClip = newAudioClip(loader.getResource("sounds/grow.wav"));
			tetrisClip = newAudioClip(loader.getResource("sounds/grow2.wav"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the TetrisPanel to the frame
	 */
	public void init() {
		// The menu comes before the panel here; this works because the listeners look up
		// tetrisPanel only when clicked.
		setJMenuBar(buildMenuBar());
		
		tetrisPanel = new TetrisPanel(this);
		contPane = this.getContentPane();
		contPane.add(tetrisPanel);
		
		getSoundFiles();

		setSize(300, 300);
		
		setVisible(true);
	}
	
	/**
	 * general Runnable run method. 
	 */
	public void run() {
		// Repaints about every 50 ms, roughly 20 times a second, for as long as paintThread is
		// this thread; stop clears it.
		while (paintThread == Thread.currentThread()) {
			try {
				// An interrupt is only printed; the loop goes on until paintThread no longer
				// points at this thread.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			tetrisPanel.repaint();
		}
	}

	/**
	 * starts the Tetris Applet's thread
	 */
	public void start() {
		// A running thread is kept; a new one starts only when stop has cleared it.
		if (paintThread == null) {
			paintThread = new Thread(this);
			paintThread.start();
		}
	}

	/**
	 * ends the Tetris Applet's thread; start begins a new one
	 */
	public void stop() {
		paintThread = null;
	}

	/**
	 * Shows a modal input dialog prefilled with noname. Cancel or an empty entry gives anon, and
	 * longer names are cut to five characters, so Alexander becomes Alexa.
	 */
	public String getPlayerName(Score score) 
	{
		String playerName = null;
		
		playerName = (String) JOptionPane.showInputDialog(this, 
				TopScores.returnPlaceString(score), "High Score", 
				JOptionPane.PLAIN_MESSAGE, null, null, "noname");
		
		if ((playerName == null) || (playerName.length() <= 0)) {
			playerName = "anon";
		} else if (playerName.length() > 5) {
			playerName = playerName.substring(0, 5);
		}
		
		return playerName;
	}
}
