/*
 * Three int constants, 0 to 2, identifying AI service back ends.
 */
package com.sysaza.yinyuepai.data;

public class AiServeType {
    public final static int Collaborators_v1 = 0;
    public final static int ALI_AI_SERVER = 1;
    public final static int Collaborators_v2 = 2;
}
