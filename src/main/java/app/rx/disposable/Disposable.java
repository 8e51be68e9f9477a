/*
 * Declares a single operation for releasing a held resource or cancelling work.
 */
package app.rx.disposable;

public interface Disposable {


    void dispose();

}
