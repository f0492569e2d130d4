/*
 * Robolectric tests of the puzzle screen, driven as a player would. They tap PuzzleCell views and
 * keypad buttons, press header buttons found by their label, and answer dialogs through their
 * button text. Helpers read the PuzzleBoard grid, its clueById equations and selectedCell, and the
 * keypad list. Assertions on SharedPreferences keys check what gets saved. Progress stays between
 * launches within one test, so start() on the same type resumes or moves on; the restore and
 * layout-cycling tests depend on this.
 */
package com.zennovik.puzzlematematika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.keypad.KeypadButton;
import app.puzzle.EquationChecker;
import app.puzzle.PuzzleBoard;
import app.puzzle.PuzzleCell;
import app.puzzle.storage.PuzzleProgress;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {

    // As the level menu starts it.
    private static PuzzleActivity start(int type) {
        // Uses the same extras as the level menu, with level always 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
                .putExtra("calculation_type", type).putExtra("dificulity_level", 1);
        return Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.zennovik.puzzlematematika", 0);
    }

    // The cells that hide a number: enabled and not revealed.
    private static List<PuzzleCell> open(PuzzleActivity a) {
        List<PuzzleCell> list = new ArrayList<>();
        PuzzleBoard b = a.gridController;
        for (int r = 0; r < b.rowCount; r++)
            for (int c = 0; c < b.columnCount; c++)
                if (b.cells[r][c].enabled && !b.cells[r][c].validated) list.add(b.cells[r][c]);
        return list;
    }

    // A free key with this text, or null.
    private static KeypadButton key(PuzzleActivity a, String text) {
        for (KeypadButton k : a.keypadController.buttons)
            if (!k.used && k.getKey().equals(text)) return k;
        return null;
    }

    private static KeypadButton wrongKey(PuzzleActivity a, PuzzleCell cell) {
        for (KeypadButton k : a.keypadController.buttons)
            if (!k.used && !k.getKey().equals(cell.getHiddenText())) return k;
        return null;
    }

    private static void place(PuzzleActivity a, PuzzleCell cell, KeypadButton k) {
        // The tap selects the cell first, so the key press goes into it.
        cell.performClick();
        k.performClick();
    }

    // Places every missing answer through the keypad.
    private static void solve(PuzzleActivity a) {
        for (PuzzleCell cell : open(a))
            if (!cell.getText().toString().equals(cell.getHiddenText())) place(a, cell, key(a, cell.getHiddenText()));
    }

    private static boolean green(EquationChecker eq) {
        for (PuzzleCell cell : eq.cells)
            if (cell.getCellBackgroundColor() != R.color.colorPrimaryGreen) return false;
        return true;
    }

    private static EquationChecker equationOf(PuzzleActivity a, PuzzleCell cell) {
        // Uses the horizontal equation when HID is 0 or more, otherwise the vertical one.
        return a.gridController.clueById.get(cell.getHID() >= 0 ? cell.getHID() : cell.getVID());
    }

    private static View byText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void click(PuzzleActivity a, String text) {
        // Searches only the header, so a cell or key with the same text cannot match.
        byText(a.findViewById(R.id.header), text).performClick();
    }

    // Shows the latest dialog, checks its title and presses the given button.
    private static Dialog answer(String title, String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(title, ((TextView) d.findViewById(R.id.dialogTitle)).getText().toString());
        // The button is found by its visible text anywhere in the dialog's view tree.
        byText(d.getWindow().getDecorView(), button).performClick();
        assertFalse(d.isShowing());
        return d;
    }

    private static int layoutCount() throws Exception {
        int n = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.puzzles)));
        // Each line that is neither empty nor starting with '#' counts as one shipped layout.
        for (String line; (line = in.readLine()) != null; ) if (line.length() > 0 && !line.startsWith("#")) n++;
        return n;
    }

    @Test
    public void boardBuildsForEachTypeWithKeypadOfHiddenNumbers() {
        String[] labels = {"Penjumlahan", "Pengurangan", "Perkalian"};
        for (int type = 1; type <= 3; type++) {
            // Presets the hint count: 0 for type 3, whose hint label then shows "+", and 3 for the
            // others.
            new PuzzleProgress(RuntimeEnvironment.getApplication(), 1, 1).setHintCount(type == 3 ? 0 : 3);
            PuzzleActivity a = start(type);
            assertEquals("TTS #1", a.titleText.getText().toString());
            assertEquals(labels[type - 1], a.subTitleText.getText().toString());
            assertEquals(type == 3 ? "+" : "3", a.hintText.getText().toString());
            assertEquals(12, a.gridController.clueById.size());
            for (EquationChecker eq : a.gridController.clueById.values()) {
                String ops = eq.cells.get(1).getText() + "" + eq.cells.get(3).getText();
                // Slots 1 and 3 hold '=' and one operator in either order, and both are locked.
                assertTrue(ops, ops.matches("=[-+x]|[-+x]=") && eq.cells.get(1).validated && eq.cells.get(3).validated);
            }
            List<String> hidden = new ArrayList<>(), keys = new ArrayList<>();
            for (PuzzleCell cell : open(a)) hidden.add(cell.getHiddenText());
            int last = Integer.MIN_VALUE;
            for (KeypadButton k : a.keypadController.buttons) {
                keys.add(k.getKey());
                // Keys must be integers in non-decreasing order; parseInt throws on any other key
                // text.
                assertTrue(Integer.parseInt(k.getKey()) >= last);
                last = Integer.parseInt(k.getKey());
            }
            hidden.sort(null);
            keys.sort(null);
            // After sorting, the keys equal the hidden answers one for one: one key per open cell.
            assertEquals(hidden, keys);
        }
    }

    @Test
    public void tapSelectsCellAndGivesThePreviousItsColour() {
        PuzzleActivity a = start(1);
        PuzzleCell first = open(a).get(0), second = open(a).get(1);
        int selected = a.getColor(R.color.colorSelectedCell);
        first.performClick();
        assertSame(first, a.gridController.selectedCell);
        assertEquals(selected, ((ColorDrawable) first.getBackground()).getColor());
        second.performClick();
        assertSame(second, a.gridController.selectedCell);
        // The current cell has state 2 and the selected colour. The previous one has state 1 and
        // its own cell colour again.
        assertEquals(2, second.selectionState);
        assertEquals(selected, ((ColorDrawable) second.getBackground()).getColor());
        assertEquals(1, first.selectionState);
        assertEquals(a.getColor(first.getCellBackgroundColor()), ((ColorDrawable) first.getBackground()).getColor());
    }

    @Test
    public void keyFillsCellColoursEquationsSwapsAndRefuses() {
        PuzzleActivity a = start(1);
        // A key with nothing selected only gives a toast.
        a.keypadController.buttons.get(0).performClick();
        assertEquals("Pilih kotak tts untuk diisi!", ShadowToast.getTextOfLatestToast());
        PuzzleCell target = null;
        // A cell of one equation only, so no other check recolours it.
        for (PuzzleCell cell : open(a)) if (target == null && !cell.crossing) target = cell;
        EquationChecker eq = equationOf(a, target);
        // Fills every other open cell of the equation correctly, so the target alone decides red
        // or green.
        for (PuzzleCell cell : eq.cells)
            if (cell != target && !cell.validated) place(a, cell, key(a, cell.getHiddenText()));
        KeypadButton wrong = wrongKey(a, target), right = key(a, target.getHiddenText());
        place(a, target, wrong);
        assertEquals(wrong.getKey(), target.getText().toString());
        assertTrue(wrong.used);
        for (PuzzleCell cell : eq.cells) assertEquals(R.color.colorPrimaryRed, cell.getCellBackgroundColor());
        // The target is still selected, so the right key replaces the wrong one: it becomes used
        // and the wrong key is freed.
        right.performClick();
        assertEquals(target.getHiddenText(), target.getText().toString());
        assertTrue(right.used);
        assertFalse(wrong.used);
        assertTrue(green(eq));
        String used = prefs().getString("used_keypad_data#1#1", "");
        String cell = ":" + PuzzleProgress.encodeCell(target.getRow(), target.getCol());
        // Each saved entry is the key id padded to three digits, a colon and the encoded cell;
        // only the right key's entry stays.
        assertTrue(used.contains(PuzzleProgress.padToThree(right.getID()) + cell));
        assertFalse(used.contains(PuzzleProgress.padToThree(wrong.getID()) + cell));
        for (EquationChecker e : a.gridController.clueById.values())
            for (PuzzleCell locked : e.cells)
                if (locked.validated && locked.getText().toString().matches("\\d+")) {
                    // Any locked number cell serves; the first found is tried, and the test
                    // returns after it.
                    place(a, locked, wrongKey(a, locked));
                    assertEquals("Kotak tts dengan angka hijau terkunci, tidak bisa diganti!", ShadowToast.getTextOfLatestToast());
                    assertEquals(locked.getHiddenText(), locked.getText().toString());
                    return;
                }
    }

    @Test
    public void deleteGivesTheKeyBackAndRefuses() {
        PuzzleActivity a = start(1);
        click(a, "Hapus");
        assertEquals("Pilih dulu kotak tts yang ingin dihapus!", ShadowToast.getTextOfLatestToast());
        PuzzleCell cell = open(a).get(0);
        KeypadButton k = wrongKey(a, cell);
        place(a, cell, k);
        click(a, "Hapus");
        // Delete frees the key, restores its label, empties the cell and clears the saved list.
        assertFalse(k.used);
        assertEquals(k.getKey(), k.getText().toString());
        assertTrue(cell.isEmpty());
        assertEquals("", prefs().getString("used_keypad_data#1#1", ""));
        for (EquationChecker e : a.gridController.clueById.values())
            if (e.cells.get(1).validated) {
                // Slot 1 is a locked operator, which delete refuses.
                e.cells.get(1).performClick();
                click(a, "Hapus");
                assertEquals("Kotak tts dengan angka hijau terkunci, tidak bisa dihapus!", ShadowToast.getTextOfLatestToast());
                return;
            }
    }

    @Test
    public void hintRevealsSelectedCellThroughItsKeyAndVideoGivesEight() {
        PuzzleActivity a = start(1);
        click(a, "Petunjuk");
        assertEquals("Pilih dulu kotak tts yang angkanya ingin ditampilkan !", ShadowToast.getTextOfLatestToast());
        // On a given number the hint takes no key and spends nothing.
        for (EquationChecker e : a.gridController.clueById.values())
            for (int i = 0; i <= 4; i += 2)
                if (e.cells.get(i).validated && (key(a, e.cells.get(i).getHiddenText()) != null || a.gridController.selectedCell == null))
                    e.cells.get(i).performClick();
        assertTrue(a.gridController.selectedCell.getText().toString().matches("\\d+"));
        click(a, "Petunjuk");
        answer("Minta Petunjuk ?", "Ya");
        // Accepting takes no key and leaves the count at 3.
        for (KeypadButton k : a.keypadController.buttons) assertFalse(k.used);
        assertEquals("3", a.hintText.getText().toString());
        List<PuzzleCell> open = open(a);
        PuzzleCell target = open.get(0);
        // The answer's keys stand elsewhere, and the cell holds another key.
        List<PuzzleCell> holders = new ArrayList<>();
        // Later open cells get keys with the target's answer until none is free, so every such key
        // is held elsewhere.
        for (PuzzleCell cell : open.subList(1, open.size())) {
            KeypadButton k = key(a, target.getHiddenText());
            if (k == null) break;
            place(a, cell, k);
            holders.add(cell);
        }
        KeypadButton other = wrongKey(a, target);
        // The target holds a wrong key.
        place(a, target, other);
        click(a, "Petunjuk");
        answer("Minta Petunjuk ?", "Ya");
        // The hint writes and locks the answer and frees the target's key. It takes the answer's
        // key from the last holder, emptying that cell, and lowers the count from 3 to 2.
        assertEquals(target.getHiddenText(), target.getText().toString());
        assertTrue(target.validated);
        assertFalse(other.used);
        assertTrue(holders.get(holders.size() - 1).isEmpty());
        assertEquals("2", a.hintText.getText().toString());
        assertEquals(2, a.board.getHintCount());
        assertTrue(prefs().getString("initial_tts_cell_value#1#1", "").contains(PuzzleProgress.encodeCell(target.getRow(), target.getCol()) + ":"));
        // With no hints left, the video dialog appears instead, and accepting it sets the count to
        // 8.
        a.board.setHintCount(0);
        click(a, "Petunjuk");
        answer("Iklan Video!", "Ya");
        assertEquals(8, a.board.getHintCount());
        assertEquals("8", a.hintText.getText().toString());
    }

    @Test
    public void resetStartsTheLevelAgainOnTheSameLayout() {
        PuzzleActivity a = start(1);
        Object layout = a.gridController.puzzleData;
        KeypadButton k = a.keypadController.buttons.get(0);
        place(a, open(a).get(0), k);
        click(a, "Reset");
        answer("Reset Game!", "Ya");
        // The same layout object remains after reset.
        assertSame(layout, a.gridController.puzzleData);
        assertEquals(null, a.gridController.selectedCell);
        assertEquals("", prefs().getString("used_keypad_data#1#1", ""));
        // The keypad is rebuilt with one free key per open cell, without the earlier button
        // object, and every open cell is empty.
        assertEquals(open(a).size(), a.keypadController.buttons.size());
        assertFalse(a.keypadController.buttons.contains(k));
        for (KeypadButton b : a.keypadController.buttons) assertFalse(b.used);
        for (PuzzleCell cell : open(a)) assertTrue(cell.isEmpty());
    }

    @Test
    public void solvingShowsWinDialogAndNextOpensTheNextPuzzle() {
        PuzzleActivity a = start(2);
        solve(a);
        Dialog d = ShadowDialog.getLatestDialog();
        // The win dialog shows only Next and cannot be canceled.
        assertEquals(View.VISIBLE, d.findViewById(R.id.dialogNext).getVisibility());
        for (int id : new int[]{R.id.dialogConfirm, R.id.dialogCancel, R.id.dialogClose})
            assertEquals(View.GONE, d.findViewById(id).getVisibility());
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(2, a.board.getDifficultyLevel());
        // Before Next, level 2 is recorded and no saved cells exist under this key.
        assertFalse(prefs().contains("initial_tts_cell_value#1#2"));
        d.findViewById(R.id.dialogNext).performClick();
        assertFalse(d.isShowing());
        assertEquals("TTS #2", a.titleText.getText().toString());
        assertEquals("Pengurangan", a.subTitleText.getText().toString());
        // The next puzzle has 17 equations, one key per open cell and nothing filled.
        assertEquals(17, a.gridController.clueById.size());
        assertEquals(open(a).size(), a.keypadController.buttons.size());
        for (PuzzleCell cell : open(a)) assertTrue(cell.isEmpty());
    }

    @Test
    public void leavingAndComingBackRestoresTheBoard() {
        PuzzleActivity a = start(3);
        List<PuzzleCell> open = open(a);
        place(a, open.get(0), key(a, open.get(0).getHiddenText()));
        open.get(1).performClick();
        click(a, "Petunjuk");
        answer("Minta Petunjuk ?", "Ya");
        String before = describe(a);
        PuzzleActivity back = start(3);
        // A fresh start of the same type must rebuild exactly the same texts, locks and key usage,
        // and stay solvable.
        assertEquals(before, describe(back));
        solve(back);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialogNext).getVisibility());
    }

    // Every cell's text and lock, and every key with its use.
    private static String describe(PuzzleActivity a) {
        StringBuilder s = new StringBuilder();
        PuzzleBoard b = a.gridController;
        for (int r = 0; r < b.rowCount; r++)
            for (int c = 0; c < b.columnCount; c++) s.append(b.cells[r][c].getText()).append(b.cells[r][c].validated ? "!" : "").append(',');
        for (KeypadButton k : a.keypadController.buttons) s.append(k.getKey()).append(k.used ? "*" : "").append(';');
        return s.toString();
    }

    @Test
    public void backPressesCountAndTheThirdShowsTheInterstitial() {
        PuzzleActivity a = start(1);
        a.onBackPressed();
        // From an empty store, the first back stores 2 and finishes.
        assertEquals(2, prefs().getInt("BACK_PRESS", 0));
        assertTrue(a.isFinishing());
        prefs().edit().putInt("BACK_PRESS", 3).commit();
        a = start(1);
        assertTrue(a.adManager.interstitialAd != null);
        a.onBackPressed();
        // At 3, with an ad loaded, back resets the count to 0 and uses up the ad.
        assertEquals(0, prefs().getInt("BACK_PRESS", 3));
        assertEquals(null, a.adManager.interstitialAd);
        assertTrue(a.isFinishing());
        prefs().edit().putInt("BACK_PRESS", 3).commit();
        a = start(1);
        a.adManager.interstitialAd = null;
        a.onBackPressed();
        // With no ad, the count stays at 3 and back still finishes.
        assertEquals(3, prefs().getInt("BACK_PRESS", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void everyShippedLayoutFillsForEveryTypeAndCycles() throws Exception {
        int count = layoutCount();
        assertTrue(count >= 3);
        for (int type = 1; type <= 3; type++) {
            Object first = null;
            // Solving moves to the next layout, so launch count + 1 must return to the first,
            // compared by its clue key set.
            for (int n = 1; n <= count + 1; n++) {
                PuzzleActivity a = start(type);
                assertEquals("TTS #" + n, a.titleText.getText().toString());
                if (n == 1) first = a.gridController.puzzleData.clues.keySet();
                if (n == count + 1) assertEquals(first, a.gridController.puzzleData.clues.keySet());
                solve(a);
                for (EquationChecker eq : a.gridController.clueById.values()) {
                    assertTrue(green(eq));
                    // No cell may be left empty or show a negative number.
                    for (PuzzleCell cell : eq.cells) assertFalse(cell.isEmpty() || cell.getText().toString().matches("-\\d+"));
                }
                assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialogNext).getVisibility());
            }
        }
    }
}
