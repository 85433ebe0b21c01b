/*
 * Holds a status code and a nested block with two contact strings and a list of questions, and
 * each question carries its own list of answer entries. Unlike the other response holders here, it
 * has no message field. Lists are returned as the stored references.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

public class QuestionInfo {

    public int code;
    public DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        public String service_link;
        public String service_phone;
        /**
         * Null until set, and each DataBean inside can also carry a null list, so two levels need
         * checks when rendering.
         */
        public List<DataBean> data;

        public String getService_link() {
            return service_link;
        }

        public String getService_phone() {
            return service_phone;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setService_link(String service_link) {
            this.service_link = service_link;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            public String id;
            public String question;
            public List<ListBean> list;

            public String getId() {
                return id;
            }

            public String getQuestion() {
                return question;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One answer under a question; the list keeps its stored order, and nothing here sorts
             * it by sort.
             */
            public static class ListBean {

                public String answer;
                /**
                 * sort is a string, so ordering answers by it compares text unless it is parsed:
                 * as text, "10" sorts before "9".
                 */
                public String sort;

                public String getAnswer() {
                    return answer;
                }

                public String getSort() {
                    return sort;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }
            }
        }
    }
}
