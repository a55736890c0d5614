/*
 * Turns one stored touch sample into UI actions. SetTouch records the coordinates and a mode,
 * which the case labels treat as 0 down, 1 move and 2 up, and raises check. Event then consumes
 * that sample once, branching on FHSet.game and FHSet.Popup to hit-test ranges of the shared
 * SImage.imageButton array. Down and move only call checkTouch on the buttons live for the current
 * screen. Up also performs the action: sound 31, an FHSet state change, or a numbered message to
 * MainActivity.handler. The stage list scrolls through SImage.scrollY, which Event drags and
 * setPosition jumps to the current level.
 */
package kr.co.torlenia.unlimitedgo;

import java.util.Random;

import kr.co.torlenia.game.EnumValue;
import kr.co.torlenia.game.GameInfo;
import kr.co.torlenia.game.GameMain;
import kr.co.torlenia.util.DLog;
import kr.co.torlenia.util.FHView;
import kr.co.torlenia.util.SImage;

public class GameTouch {
	private GameMain game; // 메인 클래스
	
	// 스크린 정보
	public float scaleX;
	public float scaleY;
	
	// 터치 좌표
	private float ax;
	private float ay;
	/**
	 * Raised by SetTouch; Event clears it in modes 0, 1 and 2, so each sample is handled once.
	 */
	private boolean check;
	private int mode;
	
	/**
	 * Finger y where the current list drag started or last moved, in screen pixels. This is not
	 * the list offset, which lives in SImage.scrollY.
	 */
	public float scrollY;
	public float scrollX;
	/**
	 * True while the touch began inside the stage-list area on the menu.
	 */
	private boolean scroll = false;
	/**
	 * True once the drag has passed the 5 px threshold. From then on, moves scroll the list
	 * instead of pressing buttons, and the release triggers no action.
	 */
	private boolean scrolling = false;
	
	/**
	 * Reset to 0 and applied to button 15's image after a menu release that hits a button, unless
	 * that button is 15.
	 */
	int nRandomIcon = 0;
	Random rd = new Random();
	
	// 생성자
	public GameTouch(GameMain act) {
		game = act;
		rd.setSeed(System.currentTimeMillis());
	}
	
	// 터치 좌표
	private boolean TouchRange(float x, float y, float minx, float maxx, float miny, float maxy) {
		if (x > minx*scaleX && x < maxx*scaleX && y > miny*scaleY && y < maxy*scaleY) {
			return true;
		}
		return false;
	}
	
	// 터치 액션 - 상태값 변경
	public void SetTouch(float ax, float ay, int mode) {
		this.check = true;
		this.ax = ax;
		this.ay = ay;
		this.mode = mode;
	}
	
	// 터치 이벤트 처리
	public void Event() {
		if (check) {
			for (int i=0; i<SImage.imageButton.length; i++) {
				// The fixed buttons are tested at raw y and the list buttons 0..14 and 39..53 at y
				// shifted by the list scroll, always with mode 2 whatever the current mode is.
				if ((i > 14) && (i < 39 || i >= 54)) {
					SImage.imageButton[i].checkTouch(ax, ay, 2);
				} else {
					SImage.imageButton[i].checkTouch(ax, ay + SImage.scrollY*scaleY, 2);
				}
			}
			
			// Within each mode, the nested switches pick which button indices are live for the
			// current screen and popup.
			switch (mode) {
			case 0: // 터치 다운
				switch (FHSet.game) {
				case MoreGame:
					// Tested from the highest index down, and the first button that reports a hit
					// ends the scan.
					for (int i=26; i>= 21; i--) {
						if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
							break;
						}
					}
					break;
				case Menu: 	// 메뉴
					switch (FHSet.Popup) {
					case 0: // 레벨 정보 팝업
						// Popup 0 has buttons 54 and 55, plus button 62, which the release branch
						// treats as the TapJoy button.
						for (int i=54; i<56; i++) {
							if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
								break;
							}
						}
						SImage.imageButton[54+8].checkTouch(ax, ay, this.mode);
						break;
					case 1: 	// 스테이지 불가
					case 4:
					case 5: 	// Tapjoy로 코인 획득
						SImage.imageButton[56].checkTouch(ax, ay, this.mode);
						break;
					case 2: 	// 배너 광고
					{
						// Banner popup buttons are tested with y raised by half the banner height,
						// using integer division. For example, a height of 101 shifts ay by 50.
						int height = SImage.bannerPixel[1];
						for (int i=57; i<59; i++) {
							if (SImage.imageButton[i].checkTouch(ax, ay-height/2, this.mode)) {
								break;
							}
						}
						break;
					}
					case 3: // 올클리어
					case 7: // 무한대륙 잠금
						SImage.imageButton[59].checkTouch(ax, ay, this.mode);
						break;
					case 6: // 트위터로 이벤트
						break;
					default:
						// The list occupies design x 0..600 and y 158..884. A down here arms
						// scrolling, records the start y, and tests both list columns, 0..14 and
						// 39..53, at the scrolled offset.
						if (TouchRange(ax, ay, 0, 600, 158, 158+726)) {
							scroll = true;
							scrolling = false;
							scrollY = ay;
							for (int i=14; i>=0; i--) {
								if (SImage.imageButton[i].checkTouch(ax, ay + SImage.scrollY*scaleY, this.mode)) {
									break;
								}
							}
							for (int i=14; i>=0; i--) {
								if (SImage.imageButton[i+39].checkTouch(ax, ay + SImage.scrollY*scaleY, this.mode)) {
									break;
								}
							}
						} else {
							// Outside the list only the fixed buttons 15..20 respond, and any
							// earlier scroll state is dropped.
							scroll = false;
							scrolling = false;
							for (int i=20; i>=15; i--) {
								if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
									break;
								}
							}						
						}
						break;
					}
						
					break;
					
				case Option: // 옵션 설정
					// With popup 6 open, the option screen answers only to the popup buttons 60
					// and 61.
					if (FHSet.Popup != 6) {
						// 35번은 건너뛰고, 28/30/32/38번은 눌려도 계속 검사
						for (int i=38; i>=27; i--) {
							if (i != 35 && SImage.imageButton[i].checkTouch(ax, ay, this.mode)
									&& i != 28 && i != 30 && i != 32 && i != 38) {
								break;
							}
						}
						break;
					}
					for (int i=60; i<62; i++) {
						if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
							break;
						}
					}
					break;
				default:
					break;
				}
				this.check = false;
				break;
			case 1: // 터치 이동
				switch (FHSet.game) {
				case MoreGame:
					for (int i=26; i>= 21; i--) {
						if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
							break;
						}
					}
					break;
				case Menu:
					switch (FHSet.Popup) {
					case 0: // 레벨 정보 팝업
						for (int i=54; i<56; i++) {
							if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
								break;
							}
						}
						SImage.imageButton[54+8].checkTouch(ax, ay, this.mode);
						break;
					case 1: 	// 스테이지 불가
					case 4:
					case 5: 	// Tapjoy로 코인 획득
						SImage.imageButton[56].checkTouch(ax, ay, this.mode);
						break;
					case 2: 	// 배너 광고
					{
						int height = SImage.bannerPixel[1];
						for (int i=57; i<59; i++) {
							if (SImage.imageButton[i].checkTouch(ax, ay-height/2, this.mode)) {
								break;
							}
						}
						break;
					}
					case 3: // 올클리어
					case 7: // 무한대륙 잠금
						SImage.imageButton[59].checkTouch(ax, ay, this.mode);
						break;
					case 6:
						break;
					default:
						if (scroll) {
							if (scrolling) {
								// Content moves against the finger: dragging up 20 px raises
								// scrollY by 20, within scrollMIN..scrollMAX.
								SImage.scrollY += scrollY - ay;
								scrollY = ay;
								if (SImage.scrollY < SImage.scrollMIN) {
									SImage.scrollY = SImage.scrollMIN;
								}
								if (SImage.scrollY > SImage.scrollMAX) {
									SImage.scrollY = SImage.scrollMAX;
								}
								DLog.e("test", "scrollY:" + SImage.scrollY);
							} else {
								// Example: a drag starting at y 300 reaches 307. The difference of
								// 7 exceeds 5, so scrolling turns on without moving the list yet.
								// Because scrollY still holds 300, the next move applies the full
								// delta from the start.
								if (Math.abs(scrollY - ay) > 5) {
									scrolling = true;
									break;
								}
								for (int i=14; i>=0; i--) {
									if (SImage.imageButton[i].checkTouch(ax, ay + SImage.scrollY*scaleY, this.mode)) {
										break;
									}
								}
								for (int i=14; i>=0; i--) {
									if (SImage.imageButton[i+39].checkTouch(ax, ay + SImage.scrollY*scaleY, this.mode)) {
										break;
									}
								}		
							}
						} else {
							for (int i=20; i>=15; i--) {
								if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
									break;
								}
							}						
						}
						break;
					}
					break;
					
				case Option: // 옵션 설정
					if (FHSet.Popup != 6) {
						// 35번은 건너뛰고, 28/30/32/38번은 눌려도 계속 검사
						for (int i=38; i>=27; i--) {
							if (i != 35 && SImage.imageButton[i].checkTouch(ax, ay, this.mode)
									&& i != 28 && i != 30 && i != 32 && i != 38) {
								break;
							}
						}
						break;
					}
					for (int i=60; i<62; i++) {
						if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
							break;
						}
					}
					break;
				default:
					break;
				}
				this.check = false;
				break;
			case 2: // 터치 업
				// Cleared first here because most release branches return before the end of the
				// switch.
				this.check = false;
				switch (FHSet.game) {
				case MoreGame:
				{
					int i;
					// After this loop, i is the hit index, or 20 when nothing was hit, which the
					// next test rejects.
					for (i=26; i>= 21; i--) {
						if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
							break;
						}
					}
					if (i < 21) {
						return;
					}
					// Button 21 sends message 206, and button 22 returns to the menu. Buttons
					// 23..26 send message 207 with argument i-23 (0..3), unless nImageCount is 0
					// or less, in which case 206 is sent instead.
					if (i == 21) {
						game.Snd.playSound(31);
						MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(206));
					} else if (i == 22) {
						game.Snd.playSound(31);
						FHSet.game = FHSet.GameState.Menu;
						setPosition();
					} else if (SImage.nImageCount <= 0) {
						MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(206));
					} else {
						MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(207, i-23, 0));
					}
					return;
				}
				case Menu: 	// 메뉴
					switch (FHSet.Popup) {
					case 0: // 레벨 정보 팝업
					{
						int i;
						// The loop leaves i at 56 when neither popup button was hit, which leads
						// to the TapJoy check.
						for (i=54; i<56; i++) {
							if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
								break;
							}
						}
						if (i == 54) {
							game.Snd.playSound(31);
							FHSet.Popup = -1;
							MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(301));
						} else if (i == 55) {
							// Starting a stage stops the title media, switches to Game, resets the
							// loop to Init, and closes the popup.
							game.title.Mediastop();
							game.Snd.playSound(31);
							FHSet.game = FHSet.GameState.Game;
							game.loof = EnumValue.GameLoof.Init;
							FHSet.Popup = -1;
							MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(301));
						} else {
					    	// The TapJoy button is acted on only while Level is below
					    	// aiMoney.length-3 and FHView reports TapJoy available.
					    	if(game.don.Level < game.don.aiMoney.length-3) {
					    		if (SImage.imageButton[54+8].checkTouch(ax, ay, this.mode) && FHView.isTJavailable()) {// TapJoy
					    			MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(300, 6, 0));
					    		}
					    	}
						}
						return;
					}
					case 1: 	// 스테이지 불가
					case 4:
					case 5: 	// Tapjoy로 코인 획득
						if (SImage.imageButton[56].checkTouch(ax, ay, this.mode)) {
							game.Snd.playSound(31);
							FHSet.Popup = -1;
							MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(301));
						}
						return;
					case 2: 	// 배너 광고
					{
						int height = SImage.bannerPixel[1];
						int i;
						for (i=57; i<59; i++) {
							if (SImage.imageButton[i].checkTouch(ax, ay-height/2, this.mode)) {
								break;
							}
						}
						if (i == 57) {
							game.Snd.playSound(31);
							FHSet.Popup = -1;
							MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(301));
						} else if (i == 58) {
							game.Snd.playSound(31);
							MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(0));
						}
						return;
					}
					case 3: // 올클리어
						if (SImage.imageButton[59].checkTouch(ax, ay, this.mode)) {
							game.Snd.playSound(31);
							FHSet.Popup = -1;
							MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(301));
						}
						return;
					case 6: // 트위터로 이벤트
						return;
					// Popup 7 closes on any release, without a hit test.
					case 7: // 무한대륙 잠금
						game.Snd.playSound(31);
						FHSet.Popup = -1;
						return;
					default:
					{
						// A release always ends list scrolling. If a drag took place, it ends with
						// no button action.
						scroll = false;
						if (scrolling) {
							scrolling = false;
							return;
						}
						int i;
						// Fixed buttons 15..20 are tested first. If none hit, i is 14 and the list
						// column 0..14 is tested at the scrolled offset. If that also misses, i
						// ends at -1. Buttons 39..53 are not tested on release.
						for (i=20; i>=15; i--) {
							if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
								break;
							}
						}
						if (i < 15) {
							for (i=14; i>=0; i--) {
								if (SImage.imageButton[i].checkTouch(ax, ay + SImage.scrollY*scaleY, this.mode)) {
									break;
								}
							}
						}
						if (i >= 0) {
							if (i < 15) {
								// 스테이지 선택
								if (game.don.aiLock[i] == 1) {
									game.don.Level = i + 1;
									game.GoOutLoad();
									if (game.don.aiMoney[game.don.Level] <= 0) {
										FHSet.Popup = 3;
									} else {
										FHSet.Popup = 0;
									}
								} else {
									FHSet.Popup = 1;
								}
								game.Snd.playSound(31);
								MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(300, 3, 0));
							} else if (i == 20) {
								game.Snd.playSound(31);
								// The current state is saved so the option screen's return button
								// (36) can restore it.
								FHSet.prevGame = FHSet.game;
								FHSet.game = FHSet.GameState.Option;
								game.SystemLoad(game.don);
							} else {
								// Button 15 returns before the icon reset, 16 sends 200, and 17
								// sends 205. Buttons 18 and 19 do nothing but still reset the
								// icon.
								switch (i) {
								case 15:
									return;
								case 16:
									game.Snd.playSound(31);
									MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(200, 0, 0));
									break;
								case 17:
									game.Snd.playSound(31);
									MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(205));
									break;
								default:
									break;
								}
							}
							nRandomIcon = 0;
							SImage.imageButton[15].setImage(nRandomIcon);
						}
						return;
					}
					}
				// Every Popup branch of the Menu case returns, so control never falls into this
				// case from above.
				case Game: 	// 게임
					if (FHSet.showaicard) {
						FHSet.showaicard = false;
					}
					if (FHSet.GameMenu) {
						// Game menu rows in design y: 272..305 closes the menu, 352..384 opens the
						// shop, and 432..465 leaves for the stage menu. A release outside all
						// three leaves the menu open.
						if (TouchRange(ax, ay, 0, 480, 272, 272+33)) {
							FHSet.GameMenu = false;
						}
						if (TouchRange(ax, ay, 0, 480, 352, 352+32)) {
							FHSet.GameMenu = false;
							FHSet.Shop = true;
						}
						if (TouchRange(ax, ay, 0, 480, 432, 432+33)) {
							FHSet.GameMenu = false;
							FHSet.game = FHSet.GameState.Menu;
							setPosition();
						}
						break;
					}
					if (FHSet.Shop) {
						if (FHSet.Buy) {
							// While the purchase confirmation is shown, only its box closes both
							// it and the shop.
							if (TouchRange(ax, ay, 190, 295, 347, 347+35)) {
								FHSet.Buy = false;
								FHSet.Shop = false;
							}
							break;
						}
						// Buying adds 3 to player 0's skills at indices 0 through
						// USE_SkillName.length-1, then saves.
						if (TouchRange(ax, ay, 0, 480, 296, 296+33)) {
							FHSet.Buy = true;
	    					for (int i=0; i<GameInfo.USE_SkillName.length; i++) {
	    						game.player.get(0).Skill.get(i).number += 3;
	    					}
	    					DLog.d("ddd", "템샀엉"); 
	    					game.SystemSave(game.don);
						}
						if (TouchRange(ax, ay, 0, 480, 376, 376+33)) {
							FHSet.Shop = false;
						}
						break;
					}
					if (FHSet.ItemPop) {
						// Six slots, each 42 units wide, start every 56 units from x 79, and indx
						// maps each slot to a skill id. For example, slot 2 spans 191..233 and
						// uses skill 0. The popup closes only when UseActive succeeds.
						int[] indx = {5, 4, 0, 1, 3, 2};
						for (int i=0; i<6; i++) {
							if (TouchRange(ax, ay, 79+i*56, 121+i*56, 391, 473)) {
								if (game.skill.UseActive(indx[i], 0)) {
									FHSet.ItemPop = false;
								}
							}
						}
						break;
					}

					// The option and exit buttons respond only on player 0's deck turn, with no
					// card choice, go/stop prompt, delay or mission popup showing.
					if (!game.SelectCard && !game.GoStop && !game.GameDelay && !game.Pop_Mission) {
						if (game.turn == EnumValue.Turn.Deck && game.player.get(0).myturn && !game.player.get(0).touch) {
							if (TouchRange(ax, ay, 400, 480, 565, 612)) {
								FHSet.prevGame = FHSet.game;
								FHSet.game = FHSet.GameState.Option;
							}
							if (TouchRange(ax, ay, 400, 480, 680, 680+120)) {
								FHSet.game = FHSet.GameState.Menu;
								setPosition();
							}
						}
					}


					if (game.loof == EnumValue.GameLoof.Result && !game.ShowInfo) {
						if (game.player.get(0).win) {
							if (game.Pop_Milgi) {
								break;
							}

							// A win that leaves the opponent with no money, with AllinCheck true,
							// shows an OK button. Any other win shows Stop, which also calls
							// GameStop.
							if (game.player.get(1).Money <= 0 && game.AllinCheck()) {
								if (TouchRange(ax, ay, GameInfo.Touch_Game_ResultWin_OK[0], 
										GameInfo.Touch_Game_ResultWin_OK[1], 
										GameInfo.Touch_Game_ResultWin_OK[2], 
										GameInfo.Touch_Game_ResultWin_OK[3])) {
									FHSet.game = FHSet.GameState.Menu;
									setPosition();
									game.loof = EnumValue.GameLoof.Init;
								}
								break;
							} else {
								if (TouchRange(ax, ay, GameInfo.Touch_Game_ResultWin_Stop[0], 
										GameInfo.Touch_Game_ResultWin_Stop[1], 
										GameInfo.Touch_Game_ResultWin_Stop[2], 
										GameInfo.Touch_Game_ResultWin_Stop[3])) {
									FHSet.game = FHSet.GameState.Menu;
									setPosition();
									game.loof = EnumValue.GameLoof.Init;
									game.GameStop();
									break;
								}
							}
						} else if (game.player.get(1).win) {
							// After a loss, a player with money left gets Stop. A player with none
							// gets OK, which revives them, returns to the menu, and shows popup 5
							// with its banner.
							if (game.player.get(0).Money > 0) {
								if (TouchRange(ax, ay, GameInfo.Touch_Game_ResultLose_Stop[0], 
										GameInfo.Touch_Game_ResultLose_Stop[1], 
										GameInfo.Touch_Game_ResultLose_Stop[2], 
										GameInfo.Touch_Game_ResultLose_Stop[3])) {
									FHSet.game = FHSet.GameState.Menu;
									setPosition();
									game.loof = EnumValue.GameLoof.Init;
									game.GameStop();
								}
							} else {
								if (TouchRange(ax, ay, GameInfo.Touch_Game_ResultLose_OK[0], 
										GameInfo.Touch_Game_ResultLose_OK[1], 
										GameInfo.Touch_Game_ResultLose_OK[2], 
										GameInfo.Touch_Game_ResultLose_OK[3])) {
									game.Revival();
									FHSet.game = FHSet.GameState.Menu;
									setPosition();
									FHSet.Popup = 5;// 부활메시지
									MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(300, 3, 0)); // show PopUp Banner
								}
							}
						}
					}
					break;
					
				case Option: // 옵션 설정
				{
					if (FHSet.Popup != 6) {
						int i;
						// Unlike the down and move scans, buttons 28, 30, 32 and 38 stop this
						// scan. Each shares its action with its pair, so one case block covers
						// both. No hit leaves i at 26, which falls to default.
						for (i=38; i>=27; i--) {
							if (i != 35 && SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
								break;
							}
						}
						switch (i) {
						case 27:
						case 28: // 사운드
							FHSet.Set_SOUND = !FHSet.Set_SOUND;
							game.Snd.playSound(31);
							if (game.title != null) {
								if (FHSet.Set_SOUND) {
									game.title.MediaReplay();
								} else {
									game.title.MediaPuase();
								}
							}
							return;
						case 29:
						case 30: // 진동
							FHSet.Set_VIBE = !FHSet.Set_VIBE;
							game.Snd.playSound(31);
							// Vibrates for 500 only when both GameInfo.VibeUSE and the newly
							// toggled setting are on.
							game.vibe.play(GameInfo.VibeUSE && FHSet.Set_VIBE, 500);
							return;
						case 31:
						case 32: // 속도
							FHSet.Set_SPEED = !FHSet.Set_SPEED;
							game.Snd.playSound(31);
							return;
						case 33:
							game.Snd.playSound(31);
							MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(210));
							return;
						case 34:
							game.Snd.playSound(31);
							MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(209));
							return;
						case 35:
						{
							game.Snd.playSound(31);
							game.SystemSave(game.don);
							int tel = PhoneInfo.TEL_ID / 10;
							if (tel != 1 && tel != 2 && tel != 3) {
								MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(211));
								return;
							}
							FHSet.Popup = 6;
							return;
						}
						case 36: // 돌아가기
							game.Snd.playSound(31);
							// Restores the screen saved when the options were opened, and saves
							// the settings.
							FHSet.game = FHSet.prevGame;
							game.SystemSave(game.don);
							return;
						case 37:
						case 38:
							game.Snd.playSound(31);
							MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(204));
							return;
						default:
							return;
						}
					}
					int i;
					// In popup 6, button 60 closes the popup, and button 61 sends message 211
					// before closing it.
					for (i=60; i<62; i++) {
						if (SImage.imageButton[i].checkTouch(ax, ay, this.mode)) {
							break;
						}
					}
					if (i == 60) {
						game.Snd.playSound(31);
						FHSet.Popup = -1;
					} else if (i == 61) {
						game.Snd.playSound(31);
						MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(211));
						FHSet.Popup = -1;
					}
					return;
				}
				default:
					break;
				}
				break;
			}
		}
	}
	
	/**
	 * Plays the title media and scrolls the stage list so the current level's entry is in view.
	 * When Level is below 1, it first becomes the first index from 1 whose stage is locked (aiLock
	 * 0) and still has money. Levels 1..15 read header entry (Level-1)*2+1 minus 560, clamped to
	 * scrollMIN..scrollMAX. For example, Level 3 reads m_nIBHeader[5], and a value of 1000 gives
	 * 440 before clamping. Any other Level, including one still below 1, jumps to scrollMAX.
	 */
	public void setPosition() {// 처음부터 해금된 대륙까지 스크롤 됨
		DLog.e("test", "setPosition");
		game.title.Mediaplay();
		
		int setPosition_y =0;
		// 스크롤 y위치 설정
		if(game.don.Level < 1) {
			for(int i=1; i<game.don.aiLock.length; i++) {
				if(game.don.aiLock[i] == 0 && game.don.aiMoney[i] > 0) {
					game.don.Level = i;
					DLog.e("test", "level:"+ game.don.Level);
					break;
				}
			}
		}

		if(game.don.Level >= 1 && game.don.Level <=15){
			setPosition_y = (SImage.m_nIBHeader[(game.don.Level-1)*2 +1]-560);

			DLog.e("test", "setPosition_y:"+setPosition_y
							+"/SImage.scrollMIN:"+SImage.scrollMIN
							+"/SImage.scrollMAX:"+SImage.scrollMAX);

			
			if(setPosition_y < SImage.scrollMIN) {
				SImage.scrollY = SImage.scrollMIN;
			} else if (setPosition_y > SImage.scrollMAX) {
				SImage.scrollY = SImage.scrollMAX;
			} else {
				SImage.scrollY = setPosition_y;
			}
		} else {
			SImage.scrollY = SImage.scrollMAX;
		}
	}
}
