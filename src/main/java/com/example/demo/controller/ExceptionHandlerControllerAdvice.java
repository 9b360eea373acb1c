/*
 * Turns a TestException thrown from a REST controller into an HTTP response whose status comes
 * from the exception and whose body is the fixed text "handleTestException". Standard Spring MVC
 * exceptions keep the handling inherited from ResponseEntityExceptionHandler.
 */
package com.example.demo.controller;

import com.example.demo.exception.TestException;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

/* RestControllerAdviceが付与されたクラスはDIコンテナで検出され、
    RestControllerアノテーションが付与されたクラスで発生した
    例外のハンドラとして機能し、レスポンスとしてエラーを出力する
*/
@RestControllerAdvice
public class ExceptionHandlerControllerAdvice
    extends ResponseEntityExceptionHandler {
    /* ExceptionHandlerアノテーションには処理するException型を指定できる。
        下のメソッドでは、TestExceptionタイプの例外を処理するように指定
    */
    @ExceptionHandler(TestException.class)
    public ResponseEntity<Object> handleTestException(Exception ex, WebRequest request) {
        // The cast holds because this method only receives TestException, and the status is
        // whatever the throwing code stored in testStatus.
        HttpStatus status = ((TestException)ex).testStatus;
        // The inherited builder returns that text as the body, with no extra headers and the
        // chosen status.
        return super.handleExceptionInternal(
            ex, "handleTestException", null, status, request
        );
    }
}
