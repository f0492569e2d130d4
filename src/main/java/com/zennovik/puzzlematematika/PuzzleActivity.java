/*
 * Runs one math crossword puzzle screen. onCreate reads the calculation type and difficulty from
 * the intent and builds the PuzzleProgress store, the square PuzzleBoard grid and the
 * KeypadController keypad, restoring any saved state. It also starts the interstitial and rewarded
 * ad loads. The player selects a cell and presses keypad buttons: onKeyPadInput places the
 * button's value, records it in the stored keypad data and rechecks the affected equations, while
 * delete, hint and reset act on the same selected cell or open an InfoDialog. After every keypad
 * press the whole board is evaluated, and a full, correct board shows the win dialog and advances
 * the stored level.
 */
package com.zennovik.puzzlematematika;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.CellClickListener;
import app.ui.RewardedAdClickListener;

import storage.DataStore;

import common.InterstitialCallback;
import common.AppHelper;
import common.BaseActivity;

import ads.AdEventListener;
import app.ads.AdManager;
import app.ads.InterstitialLoadCallback;

import app.puzzle.EquationChecker;
import app.puzzle.PuzzleBoard;
import app.puzzle.PuzzleCell;
import app.puzzle.storage.PuzzleProgress;

import app.keypad.KeypadButton;
import app.keypad.KeypadController;
import app.keypad.KeypadListener;

import ui.DialogCallback;
import ui.GridListener;
import ui.InfoDialog;

import cache.CacheConfig;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Map;

public class PuzzleActivity extends BaseActivity implements DialogCallback, AdEventListener, AdapterView.OnItemClickListener, GridListener, KeypadListener {

    /**
     * Holds the loaded interstitial, which onBackPressed checks before showing it.
     */
    public AdManager adManager;
    public InfoDialog infoDialog;

    /**
     * Owns the selected cell, the equations by id, the level counter and the progress store used
     * by the input handlers.
     */
    public PuzzleBoard gridController;
    public KeypadController keypadController;

    public TableLayout gridTable;
    public TextView titleText, subTitleText, hintText;

    /**
     * Progress store for hint count, level and saved puzzle keys, created in onCreate before any
     * of them is read.
     */
    public PuzzleProgress board;

    /**
     * calculationType and difficultyLevel come from intent extras, defaulting to 1 when absent.
     */
    public int calculationType;
    public int difficultyLevel;
    /**
     * Shown in the title; read back from the progress store, which the win path updates through
     * setDifficultyLevel.
     */
    public int puzzleNumber;

    // Lets other classes finish the activity through the base implementation.
    public static void finishActivity(PuzzleActivity activity) {
        activity.callSuperFinish();
    }

    @Override
    public final void onBackPressed() {

        // The counter starts at 1 when nothing is stored, so a fresh install shows no ad until the
        // counter reaches 3.
        int backCounter = getSharedPreferences("com.zennovik.puzzlematematika", Context.MODE_PRIVATE).getInt("BACK_PRESS", 1);
        // Trace after a shown ad: stored 0 becomes 1, then 2, then 3 across three backs, and the
        // fourth back shows the ad. If no interstitial is loaded at 3, the counter stays at 3 and
        // the activity simply goes back, so the next back tries the ad again.
        if (backCounter >= 3) {

            if (adManager.interstitialAd != null) {
                DataStore.saveInt(0, this, "BACK_PRESS");
                adManager.showInterstitial(new InterstitialCallback(this, 3));
                // Returning skips super.onBackPressed, so the back press does not leave the screen
                // here; the InterstitialCallback takes over from this point.
                return;
            }
        } else {
            backCounter++;
            DataStore.saveInt(backCounter, this, "BACK_PRESS");
        }

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);

        AppHelper.init(this);

        calculationType = getIntent().getIntExtra("calculation_type", 1);
        difficultyLevel = getIntent().getIntExtra("dificulity_level", 1);

        // The progress store must exist before puzzleNumber and the hint count are read from it
        // below.
        this.board = new PuzzleProgress(this, difficultyLevel, calculationType);
        this.puzzleNumber = this.board.getDifficultyLevel();

        this.adManager = new AdManager(this);
        CacheConfig cacheConfig = new CacheConfig(15);
        AdRequest request = new AdRequest(cacheConfig);
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this.adManager);
        // The load result reaches adManager through InterstitialLoadCallback, which is how
        // adManager.interstitialAd later becomes non-null for onBackPressed.
        InterstitialAd.load(this, this.adManager.interstitialAdUnitId, request, loadCallback);
        this.adManager.loadRewardAd();

        AppHelper.init(this);

        this.infoDialog = new InfoDialog(this);

        // The dialog reports its actions back to this activity through the DialogCallback
        // interface.
        this.infoDialog.callback = this;

        this.titleText = findViewById(R.id.title);
        this.subTitleText = findViewById(R.id.subTitle);

        int hintCount = this.board.getHintCount();
        this.hintText = findViewById(R.id.hint);
        // When no hints remain, "+" is shown instead of 0.
        this.hintText.setText(hintCount == 0 ? "+" : (hintCount + ""));

        this.gridTable = findViewById(R.id.table);
        TableLayout keypadContainer = findViewById(R.id.keyboard);

        // The puzzle grid is kept square, as tall as the screen is wide.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        // Height equals screen width in pixels, so on a 1080-pixel-wide screen the grid is 1080 by
        // 1080, placed under the header.
        RelativeLayout.LayoutParams gridLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
        gridLayoutParams.addRule(RelativeLayout.BELOW, R.id.header);
        this.gridTable.setLayoutParams(gridLayoutParams);

        this.gridController = new PuzzleBoard(this, gridTable, difficultyLevel, calculationType);
        // State is restored before the keypad is populated, because populate receives this grid
        // controller.
        this.gridController.restoreState();

        this.keypadController = new KeypadController(this, keypadContainer, difficultyLevel, calculationType);
        this.keypadController.populate(this.gridController);
        this.keypadController.listener = this;

        titleText.setText("TTS #" + puzzleNumber);
        // Type 1 and type 2 each get their own subtitle, and any other value falls to the third.
        subTitleText.setText(calculationType == 1 ? "Penjumlahan" : calculationType == 2 ? "Pengurangan" : "Perkalian");
    }

    public void onDeleteCellClick(View view) {

        PuzzleBoard board = this.gridController;
        KeypadController keypad = this.keypadController;

        String message = "";

        // Three cases: no selection and locked cells only show a toast, and any other cell is
        // cleared.
        PuzzleCell selectedCell = board.selectedCell;
        if (selectedCell == null) {

            message = "Pilih dulu kotak tts yang ingin dihapus!";
        } else if (selectedCell.validated) {

            message = "Kotak tts dengan angka hijau terkunci, tidak bisa dihapus!";
        } else {

            keypad.clearEntry(selectedCell);
            // Clearing a value can change whether the cell's equations still hold, so they are
            // checked again at once.
            board.checkSelectedEquations();

            selectedCell = board.selectedCell;
            // The cell is read again from the board after the check. State 4 is left as the check
            // set it; any other state returns to the selected colour with state 2.
            if (selectedCell.selectionState != 4) {

                selectedCell.setBackgroundColor(selectedCell.getResources().getColor(R.color.colorSelectedCell));
                selectedCell.selectionState = 2;
            }
            // Returning here keeps the empty message from being shown as a toast.
            return;
        }

        Toast.makeText(board.context, message, Toast.LENGTH_SHORT).show();

    }

    public void onHintClick(View view) {

        AppHelper.tracker.track(1);
        infoDialog = new InfoDialog(this);
        infoDialog.iconView.setImageResource(R.drawable.hint_large);

        infoDialog.mode = 1;
        infoDialog.callback = this;

        // Loads the stored data before the hint count is read on the next line.
        this.board.getInitialData();

        // With hints left, a selected cell gets a confirmation dialog and no selection gets a
        // toast. With none left, a fresh dialog offers a rewarded video, whose confirm button runs
        // RewardedAdClickListener.
        if (board.getHintCount() > 0) {

            PuzzleCell selectedCell = this.gridController.selectedCell;
            if (selectedCell != null) {

                infoDialog.titleView.setText("Minta Petunjuk ?");
                infoDialog.messageView.setText("Teks untuk kotak tts yang dipilih akan ditampilkan.\n\nSaat ini masih tersisa " + this.board.getHintCount() + " petunjuk Mau minta petunjuk ?\n");
                infoDialog.show();
                return;
            }

            Toast.makeText(this, "Pilih dulu kotak tts yang angkanya ingin ditampilkan !", Toast.LENGTH_SHORT).show();
        } else {

            infoDialog = new InfoDialog(this);
            infoDialog.iconView.setImageResource(R.drawable.ic_video_large);
            infoDialog.titleView.setText("Iklan Video!");
            infoDialog.messageView.setText("Petunjuk habis !\n\n Kamu bisa tonton iklan video untuk mendapatkan +8 tambahan petunjuk.\nTonton Iklan Video ?");
            infoDialog.show();
            infoDialog.confirmAction = new RewardedAdClickListener(this);
        }
    }

    public void onResetBoardClick(View view) {

        infoDialog = new InfoDialog(this);
        infoDialog.titleView.setText("Reset Game!");
        infoDialog.iconView.setImageResource(R.drawable.ic_reset_large);
        infoDialog.messageView.setText("Dengan melakukan reset, level ini akan dimulai dari awal kembali!\n\nYakin level ini ingin direset ?");
        infoDialog.show();

        // Nothing is reset when the dialog opens; the board is only reset if the user confirms.
        infoDialog.confirmAction = new CellClickListener(18, this);
    }

    public final void onKeyPadInput(KeypadButton keyPadButton) {

        boolean sudahdipilih;
        boolean sudahdapat;
        // A button that is already placed skips placement but still falls through to the solved
        // check below.
        if (!keyPadButton.used) {

            AppHelper.tracker.track(4);

            PuzzleBoard board = this.gridController;
            KeypadController keypad = this.keypadController;

            PuzzleCell selectedCell = board.selectedCell;
            String message;

            if (selectedCell == null) {

                message = "Pilih kotak tts untuk diisi!";
                Toast.makeText(board.context, message, Toast.LENGTH_SHORT).show();
            } else if (!selectedCell.validated) {

                String keyPadText = keyPadButton.getKey();
                String selectedCellText = board.selectedCell.getText().toString();

                int playerInputValue = selectedCellText.trim().length();
                PuzzleProgress progress = board.storage;
                // An empty cell just takes the button and appends a used-keypad entry for its row,
                // column and button ID. A cell showing the same text as the button is left
                // unchanged.
                if (playerInputValue == 0) {

                    keyPadButton.assignToCell(board.selectedCell);
                    progress.appendUsedKeypad(board.selectedCell.getRow(), board.selectedCell.getCol(), keyPadButton.getID());
                } else if (!keyPadText.trim().equalsIgnoreCase(selectedCellText.trim())) {

                    int CellRow = board.selectedCell.getRow();
                    int CellColumn = board.selectedCell.getCol();
                    int indexofRemovedKeyPad = board.selectedCell.getKeyPadID();
                    int indexOfCurrentKeyPad = keyPadButton.getID();

                    String usedKeypadData = progress.getUsedKeypadData();
                    String encodeedCell = PuzzleProgress.encodeCell(CellRow, CellColumn);

                    String removedKeyPadCode = PuzzleProgress.padToThree(indexofRemovedKeyPad);
                    String remplacement = PuzzleProgress.padToThree(indexOfCurrentKeyPad);

                    // The stored data is searched for the replaced button's padded ID followed by
                    // ':' to find its entry.
                    int usedIndex = usedKeypadData.indexOf(removedKeyPadCode + ':');

                    // Swap the stored entry of the replaced key for the new key on the same cell.
                    if (usedIndex != -1) {

                        // Exactly eight characters from the match are taken as the old entry, so
                        // stored entries must have that fixed width for the swap to cover a whole
                        // entry; String.replace swaps every copy of it.
                        String oldEntry = usedKeypadData.substring(usedIndex, usedIndex + 8);
                        String newEntry = remplacement + ':' + encodeedCell;
                        String updatedData = usedKeypadData.replace(oldEntry, newEntry);

                        String usedKey = "used_keypad_data#" + progress.gridRow + '#' + progress.gridColumn;
                        // The key is built from the progress store's grid row and column, so the
                        // updated data is written back under that same board key.
                        DataStore.saveString(progress.context, usedKey, updatedData);
                    }

                    // The old button is cleared from the cell before the new one is assigned, so
                    // the cell holds only one button.
                    keypad.clearEntry(board.selectedCell);
                    keyPadButton.assignToCell(board.selectedCell);
                }

                board.checkSelectedEquations();
                selectedCell = board.selectedCell;
                // Every accepted input, including one with an unchanged value, leaves the cell
                // marked with state 3 and the focus style.
                selectedCell.selectionState = 3;
                selectedCell.setBackgroundResource(R.drawable.focus_cell_style);

            } else {

                message = "Kotak tts dengan angka hijau terkunci, tidak bisa diganti!";
                Toast.makeText(board.context, message, Toast.LENGTH_SHORT).show();
            }
        }

        // The puzzle can only be solved once every keypad button has been placed.
        sudahdapat = true;
        for (KeypadButton button : this.keypadController.buttons) {

            if (!button.used) {
                sudahdapat = false;
                break;
            }
        }

        if (sudahdapat) {

            sudahdipilih = true;

            // Each equation's five cells are read in order. One failing equation stops the loop,
            // and with no equations the flag stays true.
            for (Map.Entry<Integer, EquationChecker> entry : this.gridController.clueById.entrySet()) {

                ArrayList<PuzzleCell> cells = entry.getValue().cells;

                PuzzleCell addend1 = cells.get(0);
                PuzzleCell operator1 = cells.get(1);
                PuzzleCell addend2 = cells.get(2);
                PuzzleCell operator2 = cells.get(3);
                PuzzleCell result = cells.get(4);

                String addend1Txt = addend1.getText().toString();
                String operator1Txt = operator1.getText().toString();
                String addend2Txt = addend2.getText().toString();
                String operator2Txt = operator2.getText().toString();
                String result1Txt = result.getText().toString();

                // Equations read either "result = a op b" or "a op b = result".
                if (operator1Txt.equalsIgnoreCase("=")) {

                    // In the "result = a op b" form, cell 0 is the expected value and cells 2 and
                    // 4 are the operands, so 12 = 3 x 4 gives 3*4 = 12 and passes. A cell text
                    // that is not an integer makes the parse throw NumberFormatException.
                    int expectedValue = Integer.parseInt(addend1Txt);
                    int leftValue = Integer.valueOf(addend2Txt);
                    int rightValue = Integer.valueOf(result1Txt);
                    // An operator other than +, - or x leaves computedValue at 0, so the equation
                    // passes only if it expects 0.
                    int computedValue = 0;

                    if (operator2Txt.equalsIgnoreCase("+")) {

                        computedValue = leftValue + rightValue;
                    } else if (operator2Txt.equalsIgnoreCase("-")) {

                        computedValue = leftValue - rightValue;
                    } else if (operator2Txt.equalsIgnoreCase("x")) {

                        computedValue = leftValue * rightValue;
                    }

                    sudahdipilih = computedValue == expectedValue;
                } else {

                    // In the "a op b = result" form, cell 4 is expected, so 5 - 2 = 3 gives 5-2 =
                    // 3 and passes.
                    int expectedValue = Integer.parseInt(result1Txt);
                    int leftValue = Integer.valueOf(addend1Txt);
                    int rightValue = Integer.valueOf(addend2Txt);
                    int computedValue = 0;

                    if (operator1Txt.equalsIgnoreCase("+")) {

                        computedValue = leftValue + rightValue;
                    } else if (operator1Txt.equalsIgnoreCase("-")) {

                        computedValue = leftValue - rightValue;
                    } else if (operator1Txt.equalsIgnoreCase("x")) {

                        computedValue = leftValue * rightValue;
                    }

                    sudahdipilih = computedValue == expectedValue;
                }

                if (!sudahdipilih) {
                    break;
                }
            }

            sudahdapat = sudahdipilih;
        }

        if (sudahdapat) {

            InfoDialog winDialog = new InfoDialog(this);
            winDialog.iconView.setImageResource(R.drawable.piala3);
            winDialog.messageView.setText("TTS Matematika Berhasil dipecahkan.\n" + "Tekan Lanjut untuk menuju level berikutnya !");

            winDialog.nextListener = this;

            // Only the next button stays visible, so the win dialog can only be left through
            // nextListener, which is this activity.
            winDialog.confirmButton.setVisibility(View.GONE);
            winDialog.closeButton.setVisibility(View.GONE);
            winDialog.cancelButton.setVisibility(View.GONE);

            winDialog.nextButton.setVisibility(View.VISIBLE);
            winDialog.setWinMode(true);
            winDialog.dialog.show();

            // The incremented level is stored. The saved puzzle, cell-value and keypad keys are
            // then removed, so none of this puzzle's saved entries remain under them.
            this.gridController.progress++;
            this.board.setDifficultyLevel(gridController.progress);
            this.board.removeKey("initial_tts_data");
            this.board.removeKey("initial_tts_cell_value");
            this.board.removeKey("keypad_data");
            this.board.removeKey("used_keypad_data");
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Calls BaseActivity's finish directly; finishActivity exposes it to other classes.
     */
    private void callSuperFinish() {
        super.finish();
    }

}
